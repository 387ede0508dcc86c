package com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLOrderDir;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLOrderItem;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLColumn;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * Represents an &lt;bold&gt;order item&lt;/bold&gt;. Defined by the
 * following BNF.
 * <blockquote>
 * 
 * <pre>
 * &lt;order item&gt; ::=
 *    &lt;column reference&gt;
 *    [ &lt;order direction&gt; ]
 * 
 * </pre>
 * 
 * </blockquote> 
 * 
 * 
 */
public final class BISQLOrderItem extends BISQLBaseObject implements IBISQLBaseObject,
   IBISQLOrderItem
{
   //  BISQLOrderItem:

   //    associations
   private IBISQLColumn column = null;
   /**
    * May stay null, meaning no explicit ASC or DESC is written.
    */
   private IBISQLOrderDir orderDir = null;

   /**
    * Bounds for the optional direction, zero or one; they are not checked in this class.
    */
   private static final int BISQLOrderItem_orderDir_min = 0;
   private static final int BISQLOrderItem_orderDir_max = 1;

   //    operations

   /**
    * Creates a new <code>BISQLOrderItem</code> object and sets
    * mandatory parameters.
    *
    * @param column Position column. Must be non-<code>null</code>.
    */
   public BISQLOrderItem(DatabaseMetaData meta, IBISQLColumn column) throws BISQLException
   {
      super(meta);
      this.column = column;
   }

   /**
    * Creates a new <code>BISQLOrderItem</code> object and sets
    * optional parameters.
    *
    * @param column Position column.
    * @param orderDir Order direction, may be <code>null</code>.
    */
   public BISQLOrderItem(DatabaseMetaData meta, IBISQLColumn column, IBISQLOrderDir orderDir) throws BISQLException
   {
      super(meta);
      this.column = column;
      this.orderDir = orderDir;
   }

   /* --- Inherits imported method description comment --- */

   public void setColumn(IBISQLColumn column)
   {
      this.column = column;
   }

   /* --- Inherits imported method description comment --- */

   public IBISQLColumn getColumn()
   {
      return column;
   }

   /* --- Inherits imported method description comment --- */

   public void setOrderDir(IBISQLOrderDir orderDir)
   {
      this.orderDir = orderDir;
   }

   /* --- Inherits imported method description comment --- */

   public IBISQLOrderDir getOrderDir()
   {
      return orderDir;
   }


    /* --- Inherits imported method description comment --- */

   @Override
   public StringBuffer getExpression () throws BISQLException
   {
      // Only the column is required; the direction is optional, so its absence is not an error.
      if ( column == null )
         throw new BISQLException (
               IBIConnectionInfo.DEFAULT.getLocale(),
               "sdk.dac.rel.query_3002",
               new Object[] { "column" });

      StringBuffer sql = new StringBuffer();

      sql.append( column.getExpression().toString() );

      // With no direction nothing is appended and the database's default order applies; with one,
      // its own leading space separates it, giving for example "PRICE ASC".
      if ( orderDir != null )
         sql.append( orderDir.getExpression().toString() );

      return sql;
   }


}

package com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLScalarExpr;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLSelectItem;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLSingleColumn;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLColumn;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * Represents a &lt;bold&gt;single column&lt;/bold&gt;. Defined by the
 * following BNF.
 * <blockquote>
 * 
 * <pre>
 * &lt;single column&gt; ::=
 *    &lt;scalar expression&gt;
 *    [ [ AS ] &lt;column&gt; ]
 * 
 * </pre>
 * 
 * </blockquote> 
 * 
 * 
 */
public final class BISQLSingleColumn extends BISQLBaseObject implements IBISQLBaseObject,
   IBISQLSingleColumn, IBISQLSelectItem
{
   //  BISQLSingleColumn:

   //    associations
   private IBISQLScalarExpr scalarExpr = null;
   /**
    * May stay null, meaning the item has no alias.
    */
   private IBISQLColumn column = null;

   /**
    * Bounds for the optional alias, zero or one; they are not checked here.
    */
   private static final int BISQLSingleColumn_column_min = 0;
   private static final int BISQLSingleColumn_column_max = 1;

   //    operations

   /**
    * Creates a new <code>BISQLSingleColumn</code> object and sets
    * mandatory parameters.
    *
    * @param scalarExpr Position scalarExpr. Must be non-<code>null</code>.
    */
   public BISQLSingleColumn(DatabaseMetaData meta, IBISQLScalarExpr scalarExpr) throws BISQLException
   {
      super(meta);
      this.scalarExpr = scalarExpr;
   }

   /**
    * Creates a new <code>BISQLSingleColumn</code> object and sets
    * optional parameters.
    *
    * @param scalarExpr Position scalarExpr.
    * @param column Alias column, may be <code>null</code>.
    */
   public BISQLSingleColumn(DatabaseMetaData meta, IBISQLScalarExpr scalarExpr, IBISQLColumn column) throws BISQLException
   {
      super(meta);
      this.scalarExpr = scalarExpr;
      this.column = column;
   }

   /* --- Inherits imported method description comment --- */

   public void setScalarExpr(IBISQLScalarExpr scalarExpr)
   {
      this.scalarExpr = scalarExpr;
   }

   /* --- Inherits imported method description comment --- */

   public IBISQLScalarExpr getScalarExpr()
   {
      return scalarExpr;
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

   @Override
   public StringBuffer getExpression () throws BISQLException
   {
      if ( scalarExpr == null )
         throw new BISQLException (
               IBIConnectionInfo.DEFAULT.getLocale(),
               "sdk.dac.rel.query_3002",
               new Object[] { "scalarExpr" });

      // The buffer returned by the scalar expression is appended to directly rather than copied,
      // so if that object hands back a shared buffer, the alias text lands in it too.
      StringBuffer sql = scalarExpr.getExpression();

      // The alias is optional; when set, the explicit AS keyword is always written, giving for
      // example "SUM(T.QTY) AS TOTAL".
      if ( column != null )
         sql.append( " AS " )
            .append( column.getExpression().toString() );

      return sql;
   }


}

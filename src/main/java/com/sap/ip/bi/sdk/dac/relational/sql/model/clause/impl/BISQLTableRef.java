package com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLTableRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLRangeVar;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLTable;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * Represents a &lt;bold&gt;table reference&lt;/bold&gt;. Defined by the
 * following BNF.
 * <blockquote>
 * 
 * <pre>
 * &lt;table reference&gt; ::=
 *    &lt;table&gt;
 *    [ [ AS ] &lt;range variable&gt; ]
 * 
 * </pre>
 * 
 * </blockquote> 
 * 
 * 
 */
public final class BISQLTableRef extends BISQLBaseObject implements IBISQLBaseObject,
   IBISQLTableRef
{
   //  BISQLTableRef:

   //    associations
   private IBISQLTable table = null;
   /**
    * May stay null, meaning the table is referenced without a range variable.
    */
   private IBISQLRangeVar rangeVar = null;

   /**
    * Bounds for the optional range variable, zero or one; they are not checked here.
    */
   private static final int BISQLTableRef_rangeVar_min = 0;
   private static final int BISQLTableRef_rangeVar_max = 1;

   //    operations

   /**
    * Creates a new <code>BISQLTableRef</code> object and sets
    * mandatory parameters.
    *
    * @param table Position table. Must be non-<code>null</code>.
    */
   public BISQLTableRef(DatabaseMetaData meta, IBISQLTable table) throws BISQLException
   {
      super(meta);
      this.table = table;
   }

   /**
    * Creates a new <code>BISQLTableRef</code> object and sets
    * optional parameters.
    *
    * @param table Position table.
    * @param rangeVar Range variable, may be <code>null</code>.
    */
   public BISQLTableRef(DatabaseMetaData meta, IBISQLTable table, IBISQLRangeVar rangeVar) throws BISQLException
   {
      super(meta);
      this.table = table;
      this.rangeVar = rangeVar;
   }

   /* --- Inherits imported method description comment --- */

   public void setTable(IBISQLTable table)
   {
      this.table = table;
   }

   /* --- Inherits imported method description comment --- */

   public IBISQLTable getTable()
   {
      return table;
   }

   /* --- Inherits imported method description comment --- */

   public void setRangeVar(IBISQLRangeVar rangeVar)
   {
      this.rangeVar = rangeVar;
   }

   /* --- Inherits imported method description comment --- */

   public IBISQLRangeVar getRangeVar()
   {
      return rangeVar;
   }


    /* --- Inherits imported method description comment --- */

   @Override
   public StringBuffer getExpression () throws BISQLException
   {
      if ( table == null )
         throw new BISQLException (
               IBIConnectionInfo.DEFAULT.getLocale(),
               "sdk.dac.rel.query_3002",
               new Object[] { "table" });

      // The table's buffer is appended to directly rather than copied; if that object hands back a
      // shared buffer, the range variable text lands in it too.
      StringBuffer sql = table.getExpression();

      // The range variable follows after a single space with no AS keyword, giving for example
      // "ORDERS O"; omitting AS keeps the form accepted by databases that reject AS before table
      // aliases.
      if ( rangeVar != null )
         sql.append( ' ' )
            .append( rangeVar.getExpression().toString() );

      return sql;
   }


}

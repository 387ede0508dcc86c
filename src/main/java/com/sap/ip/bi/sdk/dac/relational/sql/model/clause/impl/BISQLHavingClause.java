package com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLHavingClause;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLCondExpr;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * Represents an &lt;bold&gt;having clause&lt;/bold&gt;. Defined by the
 * following BNF.
 * <blockquote>
 * 
 * <pre>
 * &lt;having clause&gt; ::=
 *    HAVING &lt;search condition&gt;
 * 
 * </pre>
 * 
 * </blockquote> 
 * 
 * 
 */
public final class BISQLHavingClause extends BISQLBaseObject implements IBISQLBaseObject,
   IBISQLHavingClause

{
   //  BISQLHavingClause:

   //    associations
   private IBISQLCondExpr condExpr = null;

   //    operations

   /**
    * Creates a new <code>BISQLHavingClause</code> object.
    * @nodL
    */
   private BISQLHavingClause(DatabaseMetaData meta) throws BISQLException
   {
      // Leaves condExpr null, so getExpression would throw until a condition is set; being
      // private, only this class can use it.
      super(meta);
   }

   /**
    * Creates a new <code>BISQLHavingClause</code> object and sets
    * mandatory parameters.
    *
    * @param condExpr Position condExpr. Must be non-<code>null</code>.
    */
   public BISQLHavingClause(DatabaseMetaData meta, IBISQLCondExpr condExpr) throws BISQLException
   {
      super(meta);
      this.condExpr = condExpr;
   }

   /* --- Inherits imported method description comment --- */

   public void setCondExpr(IBISQLCondExpr condExpr)
   {
      this.condExpr = condExpr;
   }

   /* --- Inherits imported method description comment --- */

   public IBISQLCondExpr getCondExpr()
   {
      return condExpr;
   }


    /* --- Inherits imported method description comment --- */

   @Override
   public StringBuffer getExpression() throws BISQLException
   {
      // The null check sits here rather than in the constructor or setter, so a clause may be
      // built or reset with null and only fails when rendered, with the field name passed as the
      // message argument.
      if ( condExpr == null )
         throw new BISQLException (
               IBIConnectionInfo.DEFAULT.getLocale(),
               "sdk.dac.rel.query_3002",
               new Object[] { "condExpr" });

      // Only "HAVING " plus the condition text is produced; the condition's own expression
      // supplies any grouping or parentheses it needs.
      StringBuffer sql = new StringBuffer()
                         .append( "HAVING " )
                         .append( condExpr.getExpression().toString() );

      return sql;
   }


}

package com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLWhereClause;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLCondExpr;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * Represents a &lt;bold&gt;where clause&lt;/bold&gt;. Defined by the
 * following BNF.
 * <blockquote>
 * 
 * <pre>
 * &lt;where clause&gt; ::=
 *    WHERE &lt;search condition&gt;
 * 
 * </pre>
 * 
 * </blockquote> 
 * 
 * 
 */
public final class BISQLWhereClause extends BISQLBaseObject implements IBISQLBaseObject,
   IBISQLWhereClause
{
   //  BISQLWhereClause:

   //    associations
   private IBISQLCondExpr condExpr = null;

   //    operations

   /**
    * Creates a new <code>BISQLWhereClause</code> object.
    * @nodL
    */
   private BISQLWhereClause(DatabaseMetaData meta) throws BISQLException
   {
      // Leaves condExpr null, so getExpression would throw until a condition is set; being
      // private, only this class can use it.
      super(meta);
   }

   /**
    * Creates a new <code>BISQLWhereClause</code> object and sets
    * mandatory parameters.
    *
    * @param condExpr Position condExpr. Must be non-<code>null</code>.
    */
   public BISQLWhereClause(DatabaseMetaData meta, IBISQLCondExpr condExpr) throws BISQLException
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

      // Only "WHERE " plus the condition text is produced; the condition's own expression supplies
      // any parentheses it needs.
      StringBuffer sql = new StringBuffer()
                         .append( "WHERE " )
                         .append( condExpr.getExpression().toString() );

      return sql;
   }


}

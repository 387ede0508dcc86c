package com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLAggrFuncRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLColumnRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLMinAggrFuncRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * Represents a &lt;bold&gt;min aggregate function reference&lt;/bold&gt;.
 * Defined by the following BNF.
 * <blockquote>
 * 
 * <pre>
 * &lt;min aggregate function reference&gt; ::=
 *    MIN '(' &lt;column reference&gt; ')'
 * 
 * </pre>
 * 
 * </blockquote> 
 * 
 * 
 */
public final class BISQLMinAggrFuncRef extends BISQLBaseObject implements IBISQLBaseObject,
   IBISQLMinAggrFuncRef, IBISQLAggrFuncRef
{
   //  BISQLMinAggrFuncRef:

   //    associations
   private IBISQLColumnRef columnRef = null;

   //    operations

   /**
    * Creates a new <code>BISQLMinAggrFuncRef</code> object.
    * @nodL
    */
   private BISQLMinAggrFuncRef(DatabaseMetaData meta) throws BISQLException
   {
      // Leaves columnRef null; getExpression throws until one is set, and only this class can call
      // this constructor.
      super(meta);
   }

   /**
    * Creates a new <code>BISQLMinAggrFuncRef</code> object and sets
    * mandatory parameters.
    *
    * @param columnRef Position columnRef. Must be non-<code>null</code>.
    */
   public BISQLMinAggrFuncRef(DatabaseMetaData meta, IBISQLColumnRef columnRef) throws BISQLException
   {
      super(meta);
      this.columnRef = columnRef;
   }

   /* --- Inherits imported method description comment --- */

   public void setColumnRef(IBISQLColumnRef columnRef)
   {
      this.columnRef = columnRef;
   }

   /* --- Inherits imported method description comment --- */

   public IBISQLColumnRef getColumnRef()
   {
      return columnRef;
   }


    /* --- Inherits imported method description comment --- */

   @Override
   public StringBuffer getExpression() throws BISQLException
   {
      StringBuffer sql = new StringBuffer();

      // A null column reference is reported as a model error rather than rendering "MIN()", so the
      // check must stay before any appending.
      if ( columnRef == null )
         throw new BISQLException (
               IBIConnectionInfo.DEFAULT.getLocale(),
               "sdk.dac.rel.query_3002",
               new Object[] { "columnRef" });

      // With a column rendering as T.PRICE this yields "MIN(T.PRICE)"; nothing between the name
      // and the parenthesis, and no DISTINCT.
      sql.append( "MIN(" )
         .append( columnRef.getExpression().toString() )
         .append( ')' );

      return sql;
   }


}

package com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLAggrFuncRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLColumnRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLMaxAggrFuncRef;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * Represents a &lt;bold&gt;max aggregate function reference&lt;/bold&gt;.
 * Defined by the following BNF.
 * <blockquote>
 * 
 * <pre>
 * &lt;max aggregate function reference&gt; ::=
 *    MAX '(' &lt;column reference&gt; ')'
 * 
 * </pre>
 * 
 * </blockquote> 
 * 
 * 
 */
public final class BISQLMaxAggrFuncRef extends BISQLBaseObject implements IBISQLBaseObject,
   IBISQLMaxAggrFuncRef, IBISQLAggrFuncRef
{
   //  BISQLMaxAggrFuncRef:

   //    associations
   private IBISQLColumnRef columnRef = null;

   //    operations

   /**
    * Creates a new <code>BISQLMaxAggrFuncRef</code> object.
    * @nodL
    */
   private BISQLMaxAggrFuncRef(DatabaseMetaData meta) throws BISQLException
   {
      // Leaves columnRef null; getExpression throws until one is set, and only this class can call
      // this constructor.
      super(meta);
   }

   /**
    * Creates a new <code>BISQLMaxAggrFuncRef</code> object and sets
    * mandatory parameters.
    *
    * @param columnRef Position columnRef. Must be non-<code>null</code>.
    */
   public BISQLMaxAggrFuncRef(DatabaseMetaData meta, IBISQLColumnRef columnRef) throws BISQLException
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

      // A null column reference is reported as a model error rather than rendering "MAX()", so the
      // check must stay before any appending.
      if ( columnRef == null )
         throw new BISQLException (
               IBIConnectionInfo.DEFAULT.getLocale(),
               "sdk.dac.rel.query_3002",
               new Object[] { "columnRef" });

      // With a column rendering as T.PRICE this yields "MAX(T.PRICE)"; nothing between the name
      // and the parenthesis, and no DISTINCT.
      sql.append( "MAX(" )
         .append( columnRef.getExpression().toString() )
         .append( ')' );

      return sql;
   }


}

package com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLOrderDir;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * Represents an &lt;bold&gt;order direction&lt;/bold&gt;. Defined by the
 * following BNF.
 * <blockquote>
 * 
 * <pre>
 * &lt;order direction&gt; ::=
 *    ASC 
 *    | DESC
 * 
 * </pre>
 * 
 * </blockquote> 
 * 
 * 
 */
public final class BISQLOrderDir extends BISQLBaseObject implements IBISQLBaseObject,
   IBISQLOrderDir
{
   //  BISQLOrderDir:

   //    attributes
   private boolean ascending = false;

   //    operations

   /**
    * Creates a new <code>BISQLOrderDir</code> object.
    */
   public BISQLOrderDir(DatabaseMetaData meta) throws BISQLException
   {
      super(meta);
      // Without an explicit direction this object renders DESC, not the SQL default ASC.
      this.ascending = false;
   }

   /**
    * Creates a new <code>BISQLOrderDir</code> object and sets
    * mandatory parameters.
    *
    * @param ascending Value of the ascending attribute.
    */
   public BISQLOrderDir(DatabaseMetaData meta, boolean ascending) throws BISQLException
   {
      super(meta);
      this.ascending = ascending;
   }

   /* --- Inherits imported method description comment --- */

   public void setAscending(boolean ascending)
   {
      this.ascending = ascending;
   }

   /* --- Inherits imported method description comment --- */

   public boolean getAscending()
   {
      return ascending;
   }


    /* --- Inherits imported method description comment --- */

   @Override
   public StringBuffer getExpression () throws BISQLException
   {
      StringBuffer sql;

      // The leading space lets the result be appended straight after a column, as in "PRICE DESC";
      // removing it would run the keyword into the name.
      if (ascending)
         sql = new StringBuffer (" ASC");
      else
         sql = new StringBuffer (" DESC");

      return sql;
   }

}

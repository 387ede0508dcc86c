package com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLSelectClause;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLSelectItem;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents an &lt;bold&gt;select clause&lt;/bold&gt;. Defined by the
 * following BNF.
 * <blockquote>
 * 
 * <pre>
 * &lt;select clause&gt; ::=
 *    SELECT &lt;select item&gt;[ ',' &lt;select item&gt;... ]
 * 
 * </pre>
 * 
 * </blockquote> 
 * 
 * 
 */
public final class BISQLSelectClause extends BISQLBaseObject implements IBISQLBaseObject,
   IBISQLSelectClause
{
   //  BISQLSelectClause:

   //    associations
   private List selectItem = new ArrayList ();

   private static final int BISQLSelectClause_selectItem_min = 1;
   /**
    * A maximum of -1 marks no upper bound; only the minimum is checked.
    */
   private static final int BISQLSelectClause_selectItem_max = -1;

   //    operations

   /**
    * Creates a new <code>BISQLSelectClause</code> object.
    */
   public BISQLSelectClause(DatabaseMetaData meta) throws BISQLException
   {
      super(meta);
   }

   /**
    * Creates a new <code>BISQLSelectClause</code> object and sets
    * mandatory parameters.
    *
    * @param selectItem Position selectItem. Must be non-<code>null</code> and
    * contain at least one element.
    */
   public BISQLSelectClause(DatabaseMetaData meta, List selectItem) throws BISQLException
   {
      super(meta);
      // The given list is kept as is, not copied, so later changes by the caller or through
      // addSelectItem show in both places.
      this.selectItem = selectItem;
   }

   /* --- Inherits imported method description comment --- */

   public IBISQLSelectClause addSelectItem(IBISQLSelectItem selectItem)
   {
      // Throws NullPointerException if a null list was passed to the constructor.
      this.selectItem.add(selectItem);
      return this;
   }


   /* --- Inherits imported method description comment --- */

   public List getSelectItem()
   {
      return selectItem;
   }


    /* --- Inherits imported method description comment --- */

   @Override
   public StringBuffer getExpression () throws BISQLException
   {
      // An empty or null list fails here instead of emitting a bare "SELECT "; the message carries
      // the actual size, or null when the list itself is null.
      if ( selectItem == null || selectItem.size() < BISQLSelectClause_selectItem_min )
         throw new BISQLException (
               IBIConnectionInfo.DEFAULT.getLocale(),
               "sdk.dac.rel.query_3003",
               new Object[] { "selectItem", selectItem != null ? new Integer (selectItem.size()) : null });

      StringBuffer sql = new StringBuffer ("SELECT ");
      String sep = "";
      IBISQLSelectItem element;
      // Items are joined in list order with ", " before every item but the first, so items A and B
      // AS X give "SELECT A, B AS X".
      for ( Iterator i = selectItem.iterator (); i.hasNext (); )
      {
         element = (IBISQLSelectItem)i.next ();
         sql.append (sep).append (element.getExpression().toString ());
         sep = ", ";
      }

      return sql;
   }


}

package com.sap.ip.bi.sdk.dac.relational.sql.model.clause.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLOrderByClause;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLOrderItem;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents a &lt;bold&gt;order-by clause&lt;/bold&gt;. Defined by the
 * following BNF.
 * <blockquote>
 * 
 * <pre>
 * &lt;order by clause&gt; ::=
 *    ORDER BY &lt;order item&gt; [ ',' &lt;order item&gt;... ]
 *    &lt;order item&gt; ::=
 *       { &lt;column reference&gt; | &lt;unsigned int literal&gt; }
 *       [ ASC | DESC ]
 * 
 * </pre>
 * 
 * </blockquote> 
 * 
 * 
 */
public final class BISQLOrderByClause extends BISQLBaseObject implements IBISQLBaseObject,
   IBISQLOrderByClause

{
   //  BISQLOrderByClause:

   //    associations
   private List orderItem = new ArrayList ();

   private static final int BISQLOrderByClause_orderItem_min = 1;
   /**
    * A maximum of -1 marks no upper bound; only the minimum is checked.
    */
   private static final int BISQLOrderByClause_orderItem_max = -1;

   //    operations

   /**
    * Creates a new <code>BISQLOrderByClause</code> object.
    */
   public BISQLOrderByClause(DatabaseMetaData meta) throws BISQLException
   {
      super(meta);
   }

   /**
    * Creates a new <code>BISQLOrderByClause</code> object and sets
    * mandatory parameters.
    *
    * @param orderItem Position orderItem. Must be non-<code>null</code> and
    * contain at least one element.
    */
   public BISQLOrderByClause(DatabaseMetaData meta, List orderItem) throws BISQLException
   {
      super(meta);
      // The given list is kept as is, not copied, so later changes by the caller or through
      // addOrderItem show in both places.
      this.orderItem = orderItem;
   }

   /* --- Inherits imported method description comment --- */

   public IBISQLOrderByClause addOrderItem(IBISQLOrderItem orderItem)
   {
      // Throws NullPointerException if a null list was passed to the constructor.
      this.orderItem.add(orderItem);
      return this;
   }


   /* --- Inherits imported method description comment --- */

   public List getOrderItem()
   {
      return orderItem;
   }


    /* --- Inherits imported method description comment --- */

   @Override
   public StringBuffer getExpression () throws BISQLException
   {
      // An empty or null list fails here instead of emitting a bare "ORDER BY "; the message
      // carries the actual size, or null when the list itself is null.
      if ( orderItem == null || orderItem.size() < BISQLOrderByClause_orderItem_min )
         throw new BISQLException (
               IBIConnectionInfo.DEFAULT.getLocale(),
               "sdk.dac.rel.query_3003",
               new Object[] { "orderItem", orderItem != null ? new Integer (orderItem.size()) : null });

      StringBuffer sql = new StringBuffer ("ORDER BY ");
      String sep = "";
      IBISQLOrderItem element;
      // Items are joined in list order with ", " before every item but the first, so two items
      // give "ORDER BY A ASC, B".
      for ( Iterator i = orderItem.iterator (); i.hasNext (); )
      {
         element = (IBISQLOrderItem)i.next ();
         sql.append (sep).append (element.getExpression().toString ());
         sep = ", ";
      }

      return sql;
   }


}

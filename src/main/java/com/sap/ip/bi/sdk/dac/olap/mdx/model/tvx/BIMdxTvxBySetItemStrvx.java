/*
 * Models an MDX tuple taken from a set by a list of string expressions, and renders it as text.
 * The list can be replaced whole or changed entry by entry, and getExpression writes its entries
 * in list order as comma-separated arguments.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.tvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxStringValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * class implements expresssion 'IBIMdxTvxBySetItemStrvx'.
 */
public final class BIMdxTvxBySetItemStrvx implements IBIMdxExpression, IBIMdxTupleValueExpression,
		IBIMdxTvxBySetItemStrvx
{

	/**
	 * create expression.
	 */
	public BIMdxTvxBySetItemStrvx()
	{
		// The list is not reset here, so a new instance keeps the empty list from the field
		// initializer.
		setSet(null);
		setItem(false);
	}

	/**
	 * set parameters of expression in one call.
	 * 
	 * @param set
	 *          set of expression
	 * @param item
	 *          boolean flag
	 * @param stringValueExpression
	 *          stringValueExpression of expression
	 */
	public void setParameters(IBIMdxSet set, boolean item, List stringValueExpression)
	{
		setSet(set);
		setItem(item);
		setStringValueExpression(stringValueExpression);
	}

	private IBIMdxSet	set	= null;

	public boolean setSet(final IBIMdxSet value)
	{
		set = value;
		return true;
	}

	public IBIMdxSet getSet()
	{
		return set;
	}

	private boolean	item	= false;

	public boolean setItem(final boolean value)
	{
		item = value;
		return true;
	}

	public boolean isItem()
	{
		return item;
	}

	/**
	 * Holds the list reference itself, so after setStringValueExpression the add and remove
	 * methods change the caller's list.
	 */
	private List	stringValueExpression	= new ArrayList();

	public boolean setStringValueExpression(final List entries)
	{
		stringValueExpression = entries;
		return true;
	}

	public List getStringValueExpression()
	{
		return stringValueExpression;
	}

	public boolean addStringValueExpression(final IBIMdxStringValueExpression entries)
	{
		stringValueExpression.add(entries);
		return true;
	}

	public boolean removeStringValueExpression(final IBIMdxStringValueExpression entries)
	{
		// Removes the first equal entry, if any, and reports true either way.
		stringValueExpression.remove(entries);
		return true;
	}

	public StringBuffer getExpression()
	{
		StringBuffer expr = getSet().getExpression();
		expr.append(isItem() ? ".ITEM(" : "(");

		// A null list from setStringValueExpression or setParameters throws NullPointerException
		// here; an empty list gives S() or S.ITEM().
		Iterator iterator = getStringValueExpression().iterator();
		boolean atLeastOnce = false;
		while (iterator.hasNext())
		{
			// A comma goes before every entry but the first, so entries X and Y after set S with
			// item true give S.ITEM(X, Y).
			if (atLeastOnce)
			{
				expr.append(", ");
			}
			else
			{
				atLeastOnce = true;
			}
			// Each entry must be an IBIMdxStringValueExpression, or the cast throws
			// ClassCastException.
			expr.append(((IBIMdxStringValueExpression) iterator.next()).getExpression());
		}
		expr.append(")");
		return expr;
	}

}

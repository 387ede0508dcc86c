/*
 * Models an MDX tuple taken from a set by position, and renders it as text. The item flag picks
 * between two call forms, and both the set and the index must be assigned before getExpression is
 * called.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.tvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxIndex;

/**
 * class implements expresssion 'IBIMdxTvxBySetItemIndex'.
 */
public final class BIMdxTvxBySetItemIndex implements IBIMdxExpression, IBIMdxTupleValueExpression,
		IBIMdxTvxBySetItemIndex
{

	/**
	 * create expression.
	 */
	public BIMdxTvxBySetItemIndex()
	{
		setSet(null);
		setItem(false);
		setIndex(null);
	}

	/**
	 * set parameters of expression in one call.
	 * 
	 * @param set
	 *          set of expression
	 * @param item
	 *          boolean flag
	 * @param index
	 *          index of expression
	 */
	public void setParameters(IBIMdxSet set, boolean item, IBIMdxIndex index)
	{
		setSet(set);
		setItem(item);
		setIndex(index);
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

	private IBIMdxIndex	index	= null;

	public boolean setIndex(final IBIMdxIndex value)
	{
		index = value;
		return true;
	}

	public IBIMdxIndex getIndex()
	{
		return index;
	}

	public StringBuffer getExpression()
	{
		// Appends directly to the set's buffer, so a set rendering as S with index 0 becomes
		// S.ITEM(0) when item is true and S(0) when false; a null set or index throws
		// NullPointerException.
		return getSet().getExpression().append(isItem() ? ".ITEM(" : "(").append(getIndex().getExpression()).append(")");

	}

}

/*
 * Models an MDX UNION of two sets with an optional ALL flag, and renders it as text. Values go in
 * through setParameters or the individual setters and come back out through the getters that
 * getExpression uses.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * class implements expresssion 'IBIMdxSvxUnion'.
 */
public final class BIMdxSvxUnion implements IBIMdxExpression, IBIMdxSetValueExpression, IBIMdxSvxUnion
{

	/**
	 * create expression.
	 */
	public BIMdxSvxUnion()
	{
		setSet0(null);
		setSet1(null);
		setAll(false);
	}

	/**
	 * set parameters of expression in one call.
	 * 
	 * @param set0
	 *          set0 of expression
	 * @param set1
	 *          set1 of expression
	 * @param all
	 *          boolean flag
	 */
	public void setParameters(IBIMdxSet set0, IBIMdxSet set1, boolean all)
	{
		setSet0(set0);
		setSet1(set1);
		setAll(all);
	}

	private IBIMdxSet	set0	= null;

	public boolean setSet0(final IBIMdxSet value)
	{
		set0 = value;
		return true;
	}

	public IBIMdxSet getSet0()
	{
		return set0;
	}

	private IBIMdxSet	set1	= null;

	public boolean setSet1(final IBIMdxSet value)
	{
		set1 = value;
		return true;
	}

	public IBIMdxSet getSet1()
	{
		return set1;
	}

	private boolean	all	= false;

	public boolean setAll(final boolean value)
	{
		all = value;
		return true;
	}

	public boolean isAll()
	{
		return all;
	}

	public StringBuffer getExpression()
	{
		// With sets rendering as A and B the result is UNION(A, B), or UNION(A, B, ALL) when all
		// is true; the prefix is inserted at index 0 of the first set's buffer.
		StringBuffer expr = getSet0().getExpression();
		expr.insert(0, "UNION(");
		expr.append(", ");
		expr.append(getSet1().getExpression());
		expr.append(isAll() ? ", ALL" : "");
		expr.append(")");
		return expr;
	}

}

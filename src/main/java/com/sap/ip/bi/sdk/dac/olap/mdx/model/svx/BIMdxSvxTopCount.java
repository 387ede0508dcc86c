/*
 * Models an MDX TOPCOUNT call over a set, a count index and an optional numeric ranking
 * expression, and renders it as text. The three parts are filled through the setters, and
 * getExpression reads them back in a fixed order: set, index, then the numeric expression.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * class implements expresssion 'IBIMdxSvxTopCount'.
 */
public final class BIMdxSvxTopCount implements IBIMdxExpression, IBIMdxSetValueExpression, IBIMdxSvxTopCount
{

	/**
	 * create expression.
	 */
	public BIMdxSvxTopCount()
	{
		setSet(null);
		// All three parts start as null, but only the numeric expression may still be null when
		// getExpression is called.
		setIndex(null);
		setNumericValueExpression(null);
	}

	/**
	 * set parameters of expression in one call.
	 * 
	 * @param set
	 *          set of expression
	 * @param index
	 *          index of expression
	 * @param numericValueExpression
	 *          numericValueExpression of expression
	 */
	public void setParameters(IBIMdxSet set, IBIMdxIndex index, IBIMdxNumericValueExpression numericValueExpression)
	{
		setSet(set);
		setIndex(index);
		setNumericValueExpression(numericValueExpression);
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

	private IBIMdxNumericValueExpression	numericValueExpression	= null;

	public boolean setNumericValueExpression(final IBIMdxNumericValueExpression value)
	{
		numericValueExpression = value;
		return true;
	}

	public IBIMdxNumericValueExpression getNumericValueExpression()
	{
		return numericValueExpression;
	}

	public StringBuffer getExpression()
	{
		// The set's buffer becomes the result, with TOPCOUNT( inserted at index 0, so a set
		// rendering as S and an index rendering as 10 give TOPCOUNT(S, 10).
		StringBuffer expr = getSet().getExpression();
		expr.insert(0, "TOPCOUNT(");
		expr.append(", ");
		expr.append(getIndex().getExpression());
		// The third argument and its comma are written only when present, so S, 10 and a measure M
		// give TOPCOUNT(S, 10, M).
		if (getNumericValueExpression() != null)
		{
			expr.append(", ");
			expr.append(getNumericValueExpression().getExpression());
		}
		expr.append(")");
		return expr;
	}

}

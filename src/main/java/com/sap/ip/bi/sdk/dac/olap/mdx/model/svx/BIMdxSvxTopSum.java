/*
 * Models an MDX TOPSUM call from a set and two numeric expressions, and renders it as text. The
 * two numeric parts live in separate fields, and their order matters because getExpression writes
 * numericValueExpression0 before numericValueExpression1. All parts start as null and must be
 * assigned, through setParameters or the individual setters, before rendering.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * class implements expresssion 'IBIMdxSvxTopSum'.
 */
public final class BIMdxSvxTopSum implements IBIMdxExpression, IBIMdxSetValueExpression, IBIMdxSvxTopSum
{

	/**
	 * create expression.
	 */
	public BIMdxSvxTopSum()
	{
		setSet(null);
		setNumericValueExpression0(null);
		setNumericValueExpression1(null);
	}

	/**
	 * set parameters of expression in one call.
	 * 
	 * @param set
	 *          set of expression
	 * @param numericValueExpression0
	 *          numericValueExpression0 of expression
	 * @param numericValueExpression1
	 *          numericValueExpression1 of expression
	 */
	public void setParameters(IBIMdxSet set, IBIMdxNumericValueExpression numericValueExpression0, IBIMdxNumericValueExpression numericValueExpression1)
	{
		setSet(set);
		setNumericValueExpression0(numericValueExpression0);
		// Assigns in the same order as the rendered arguments: set, then the first and second
		// numeric expressions.
		setNumericValueExpression1(numericValueExpression1);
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

	private IBIMdxNumericValueExpression	numericValueExpression0	= null;

	public boolean setNumericValueExpression0(final IBIMdxNumericValueExpression value)
	{
		numericValueExpression0 = value;
		return true;
	}

	public IBIMdxNumericValueExpression getNumericValueExpression0()
	{
		return numericValueExpression0;
	}

	private IBIMdxNumericValueExpression	numericValueExpression1	= null;

	public boolean setNumericValueExpression1(final IBIMdxNumericValueExpression value)
	{
		numericValueExpression1 = value;
		return true;
	}

	public IBIMdxNumericValueExpression getNumericValueExpression1()
	{
		return numericValueExpression1;
	}

	public StringBuffer getExpression()
	{
		// TOPSUM( is inserted at index 0 of the set's buffer and both numeric expressions are
		// appended after commas, so S, 1000 and M give TOPSUM(S, 1000, M); any null part throws
		// NullPointerException.
		StringBuffer expr = getSet().getExpression();
		expr.insert(0, "TOPSUM(");
		expr.append(", ");
		expr.append(getNumericValueExpression0().getExpression());
		expr.append(", ");
		expr.append(getNumericValueExpression1().getExpression());
		expr.append(")");
		return expr;
	}

}

/*
 * Models an MDX TOPPERCENT call from a set, a percentage and a numeric expression, and renders it
 * as text. The constructor clears all three parts and setParameters assigns them together through
 * the setters, which always report true. Rendering writes every argument with no null check, so
 * each part must be assigned first.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * class implements expresssion 'IBIMdxSvxTopPercent'.
 */
public final class BIMdxSvxTopPercent implements IBIMdxExpression, IBIMdxSetValueExpression, IBIMdxSvxTopPercent
{

	/**
	 * create expression.
	 */
	public BIMdxSvxTopPercent()
	{
		setSet(null);
		setPercentage(null);
		setNumericValueExpression(null);
	}

	/**
	 * set parameters of expression in one call.
	 * 
	 * @param set
	 *          set of expression
	 * @param percentage
	 *          percentage of expression
	 * @param numericValueExpression
	 *          numericValueExpression of expression
	 */
	public void setParameters(IBIMdxSet set, IBIMdxPercentage percentage, IBIMdxNumericValueExpression numericValueExpression)
	{
		setSet(set);
		setPercentage(percentage);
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

	private IBIMdxPercentage	percentage	= null;

	public boolean setPercentage(final IBIMdxPercentage value)
	{
		percentage = value;
		return true;
	}

	public IBIMdxPercentage getPercentage()
	{
		return percentage;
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
		// TOPPERCENT( is inserted at index 0 of the set's buffer, then the percentage and numeric
		// expression follow after commas, so S, 50 and M yield TOPPERCENT(S, 50, M); a null part
		// throws NullPointerException.
		StringBuffer expr = getSet().getExpression();
		expr.insert(0, "TOPPERCENT(");
		expr.append(", ");
		expr.append(getPercentage().getExpression());
		expr.append(", ");
		expr.append(getNumericValueExpression().getExpression());
		expr.append(")");
		return expr;
	}

}

/*
 * Models an MDX TOGGLEDRILLSTATE call over two sets with an optional RECURSIVE flag, and renders
 * it as text. The constructor and setParameters both go through the setters, and getExpression
 * reads the values back through the getters, so both sets must be assigned before rendering.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * class implements expresssion 'IBIMdxSvxToggleDrillState'.
 */
public final class BIMdxSvxToggleDrillState implements IBIMdxExpression, IBIMdxSetValueExpression,
		IBIMdxSvxToggleDrillState
{

	/**
	 * create expression.
	 */
	public BIMdxSvxToggleDrillState()
	{
		setSet0(null);
		setSet1(null);
		setRecursive(false);
	}

	/**
	 * set parameters of expression in one call.
	 * 
	 * @param set0
	 *          set0 of expression
	 * @param set1
	 *          set1 of expression
	 * @param recursive
	 *          boolean flag
	 */
	public void setParameters(IBIMdxSet set0, IBIMdxSet set1, boolean recursive)
	{
		setSet0(set0);
		setSet1(set1);
		setRecursive(recursive);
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

	private boolean	recursive	= false;

	public boolean setRecursive(final boolean value)
	{
		recursive = value;
		return true;
	}

	public boolean isRecursive()
	{
		return recursive;
	}

	public StringBuffer getExpression()
	{
		// The function name is inserted at index 0 of the first set's buffer and the rest is
		// appended, so sets rendering as A and B with recursive true give TOGGLEDRILLSTATE(A, B,
		// RECURSIVE); a null set throws NullPointerException.
		StringBuffer expr = getSet0().getExpression();
		expr.insert(0, "TOGGLEDRILLSTATE(");
		expr.append(", ");
		expr.append(getSet1().getExpression());
		expr.append(isRecursive() ? ", RECURSIVE" : "");
		expr.append(")");
		return expr;
	}

}

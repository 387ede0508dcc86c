/*
 * Represents a DRILLDOWNMEMBERBOTTOM set function call as an expression node and renders it as MDX
 * text. Callers fill the five arguments through setParameters or the individual setters, then call
 * getExpression. getExpression asks each child node for its own text and joins the pieces in
 * argument order. The constructor leaves every argument empty, so getExpression fails until set0,
 * set1 and index are set.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSvxDrillDownMemberBottom implements IBIMdxExpression, IBIMdxSetValueExpression,
		IBIMdxSvxDrillDownMemberBottom {

	public BIMdxSvxDrillDownMemberBottom() {
		setSet0(null);
		setSet1(null);
		setIndex(null);
		setNumericValueExpression(null);
		setRecursive(false);
	}

	/**
	 * Assigns all five arguments in one call; each setter only stores its value and always returns
	 * true.
	 */
	public void setParameters(final IBIMdxSet set0, final IBIMdxSet set1, final IBIMdxIndex index,
			final IBIMdxNumericValueExpression numericValueExpression, final boolean recursive) {
		setSet0(set0);
		setSet1(set1);
		setIndex(index);
		setNumericValueExpression(numericValueExpression);
		setRecursive(recursive);
	}

	private IBIMdxSet set0 = null;

	public boolean setSet0(final IBIMdxSet value) {
		this.set0 = value;
		return true;
	}

	public IBIMdxSet getSet0() {
		return this.set0;
	}

	private IBIMdxSet set1 = null;

	public boolean setSet1(final IBIMdxSet value) {
		this.set1 = value;
		return true;
	}

	public IBIMdxSet getSet1() {
		return this.set1;
	}

	private IBIMdxIndex index = null;

	public boolean setIndex(final IBIMdxIndex value) {
		this.index = value;
		return true;
	}

	public IBIMdxIndex getIndex() {
		return this.index;
	}

	private IBIMdxNumericValueExpression numericValueExpression = null;

	public boolean setNumericValueExpression(final IBIMdxNumericValueExpression value) {
		this.numericValueExpression = value;
		return true;
	}

	public IBIMdxNumericValueExpression getNumericValueExpression() {
		return this.numericValueExpression;
	}

	private boolean recursive = false;

	public boolean setRecursive(final boolean value) {
		this.recursive = value;
		return true;
	}

	public boolean isRecursive() {
		return this.recursive;
	}

	/**
	 * Starts from the buffer returned by the first set and inserts the function name at its front,
	 * so that buffer becomes the result. A null set0, set1 or index throws NullPointerException;
	 * the numeric argument is optional. Example: sets rendering as {A} and {B}, index 3, no
	 * numeric, recursive true give DRILLDOWNMEMBERBOTTOM({A}, {B}, 3, RECURSIVE).
	 */
	public StringBuffer getExpression() {
		final StringBuffer expr = getSet0().getExpression();
		expr.insert(0, "DRILLDOWNMEMBERBOTTOM(");
		expr.append(", ");
		expr.append(getSet1().getExpression());
		expr.append(", ");
		expr.append(getIndex().getExpression());
		if (getNumericValueExpression() != null) {
			expr.append(", ");
			expr.append(getNumericValueExpression().getExpression());
		}
		expr.append(isRecursive() ? ", RECURSIVE" : "");
		expr.append(")");
		return expr;
	}
}

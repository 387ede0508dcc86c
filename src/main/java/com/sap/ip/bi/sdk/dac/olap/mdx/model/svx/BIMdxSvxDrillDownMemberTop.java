/*
 * Builds the MDX text of a DRILLDOWNMEMBERTOP call from two sets, an index, an optional numeric
 * value expression and a recursive flag. Arguments are stored by setParameters or the setters and
 * read only by getExpression. getExpression joins the children's own texts in argument order.
 * Because the constructor clears everything, set0, set1 and index must be assigned before
 * rendering.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSvxDrillDownMemberTop implements IBIMdxExpression, IBIMdxSetValueExpression,
		IBIMdxSvxDrillDownMemberTop {

	public BIMdxSvxDrillDownMemberTop() {
		setSet0(null);
		setSet1(null);
		setIndex(null);
		setNumericValueExpression(null);
		setRecursive(false);
	}

	/**
	 * Stores the five arguments through the individual setters, each of which returns true and
	 * does no checking.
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
	 * The first set's buffer receives the function name at position 0 and then every later
	 * argument. A null set0, set1 or index throws NullPointerException. The numeric expression and
	 * its comma appear only when one is set, and ", RECURSIVE" only when the flag is true.
	 * Example: {A}, {B}, index 2, numeric n, recursive false give DRILLDOWNMEMBERTOP({A}, {B}, 2,
	 * n).
	 */
	public StringBuffer getExpression() {
		final StringBuffer expr = getSet0().getExpression();
		expr.insert(0, "DRILLDOWNMEMBERTOP(");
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

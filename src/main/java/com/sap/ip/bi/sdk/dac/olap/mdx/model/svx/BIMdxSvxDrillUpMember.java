/*
 * Represents a DRILLUPMEMBER call taking two sets and renders it as MDX text. Both sets must be
 * assigned through setParameters or the setters before getExpression runs.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSvxDrillUpMember implements IBIMdxExpression, IBIMdxSetValueExpression,
		IBIMdxSvxDrillUpMember {

	public BIMdxSvxDrillUpMember() {
		setSet0(null);
		setSet1(null);
	}

	public void setParameters(final IBIMdxSet set0, final IBIMdxSet set1) {
		setSet0(set0);
		setSet1(set1);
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

	/**
	 * Both arguments are required: a null set0 or set1 throws NullPointerException. Sets rendering
	 * as {A} and {B} yield DRILLUPMEMBER({A}, {B}), built on the first set's buffer.
	 */
	public StringBuffer getExpression() {
		final StringBuffer expr = getSet0().getExpression();
		expr.insert(0, "DRILLUPMEMBER(");
		expr.append(", ");
		expr.append(getSet1().getExpression());
		expr.append(")");
		return expr;
	}
}

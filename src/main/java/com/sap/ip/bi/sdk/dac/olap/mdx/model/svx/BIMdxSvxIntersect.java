/*
 * Represents an INTERSECT call over two sets plus an ALL flag and produces its MDX text. Arguments
 * are stored by setParameters or individual setters, each returning true, and are read back by
 * getExpression.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSvxIntersect implements IBIMdxExpression, IBIMdxSetValueExpression, IBIMdxSvxIntersect {

	public BIMdxSvxIntersect() {
		setSet0(null);
		setSet1(null);
		setAll(false);
	}

	public void setParameters(final IBIMdxSet set0, final IBIMdxSet set1, final boolean all) {
		setSet0(set0);
		setSet1(set1);
		setAll(all);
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

	private boolean all = false;

	public boolean setAll(final boolean value) {
		this.all = value;
		return true;
	}

	public boolean isAll() {
		return this.all;
	}

	/**
	 * Requires both sets to be non-null, otherwise NullPointerException. With all=false, sets {A}
	 * and {B} render as INTERSECT({A}, {B}); with all=true the text ends in ", ALL)" instead.
	 */
	public StringBuffer getExpression() {
		final StringBuffer expr = getSet0().getExpression();
		expr.insert(0, "INTERSECT("); //$NON-NLS-1$
		expr.append(", "); //$NON-NLS-1$
		expr.append(getSet1().getExpression());
		expr.append(isAll() ? ", ALL" : ""); //$NON-NLS-1$ //$NON-NLS-2$
		expr.append(")"); //$NON-NLS-1$
		return expr;
	}
}

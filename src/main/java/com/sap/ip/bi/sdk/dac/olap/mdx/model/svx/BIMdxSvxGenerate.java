/*
 * Represents a GENERATE call over two sets with an optional ALL flag and renders it as MDX text.
 * The constructor clears every argument, so setParameters or the setters must run before
 * getExpression.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSvxGenerate implements IBIMdxExpression, IBIMdxSetValueExpression, IBIMdxSvxGenerate {

	public BIMdxSvxGenerate() {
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
	 * The result is the first set's buffer with the function name inserted ahead of it. The second
	 * set follows after a comma, then ", ALL" only when the flag is set. Example: all=false gives
	 * GENERATE({A}, {B}); both sets must be non-null.
	 */
	public StringBuffer getExpression() {
		final StringBuffer expr = getSet0().getExpression();
		expr.insert(0, "GENERATE("); //$NON-NLS-1$
		expr.append(", "); //$NON-NLS-1$
		expr.append(getSet1().getExpression());
		expr.append(isAll() ? ", ALL" : ""); //$NON-NLS-1$ //$NON-NLS-2$
		expr.append(")"); //$NON-NLS-1$
		return expr;
	}
}

/*
 * Represents an ORDER call that sorts a set by a value expression and renders it as MDX text. Two
 * flags, desc and breakingHierarchy, together choose one of four order keywords written as the
 * last argument. The constructor leaves the set and value expression null and both flags false.
 * Callers therefore assign them through setParameters or the setters before getExpression.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSvxOrder implements IBIMdxExpression, IBIMdxSetValueExpression, IBIMdxSvxOrder {

	public BIMdxSvxOrder() {
		setSet(null);
		setValueExpression(null);
		setDesc(false);
		setBreakingHierarchy(false);
	}

	public void setParameters(final IBIMdxSet set, final IBIMdxValueExpression valueExpression, final boolean desc,
			final boolean breakingHierarchy) {
		setSet(set);
		setValueExpression(valueExpression);
		setDesc(desc);
		setBreakingHierarchy(breakingHierarchy);
	}

	private IBIMdxSet set = null;

	public boolean setSet(final IBIMdxSet value) {
		this.set = value;
		return true;
	}

	public IBIMdxSet getSet() {
		return this.set;
	}

	private IBIMdxValueExpression valueExpression = null;

	public boolean setValueExpression(final IBIMdxValueExpression value) {
		this.valueExpression = value;
		return true;
	}

	public IBIMdxValueExpression getValueExpression() {
		return this.valueExpression;
	}

	private boolean desc = false;

	public boolean setDesc(final boolean value) {
		this.desc = value;
		return true;
	}

	public boolean isDesc() {
		return this.desc;
	}

	private boolean breakingHierarchy = false;

	public boolean setBreakingHierarchy(final boolean value) {
		this.breakingHierarchy = value;
		return true;
	}

	public boolean isBreakingHierarchy() {
		return this.breakingHierarchy;
	}

	/**
	 * Set and value expression are required; a null one throws NullPointerException. The flags
	 * combine as follows: neither gives ASC, desc alone gives DESC, breakingHierarchy alone gives
	 * BASC, and both give BDESC, e.g. ORDER({A}, v, BDESC).
	 */
	public StringBuffer getExpression() {
		final StringBuffer expr = getSet().getExpression();
		expr.insert(0, "ORDER("); //$NON-NLS-1$
		expr.append(", "); //$NON-NLS-1$
		expr.append(getValueExpression().getExpression());

		// Order flag: optional "B" prefix for breaking hierarchy, then ASC or DESC
		expr.append(", "); //$NON-NLS-1$
		expr.append(isBreakingHierarchy() ? "B" : ""); //$NON-NLS-1$
		expr.append(isDesc() ? "DESC" : "ASC"); //$NON-NLS-1$ //$NON-NLS-2$
		expr.append(")"); //$NON-NLS-1$
		return expr;
	}
}

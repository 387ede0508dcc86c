package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * Renders a set in parentheses: (set).
 */
public final class BIMdxSetBySet implements IBIMdxExpression, IBIMdxSet,
		IBIMdxSetBySet {

	public BIMdxSetBySet() {
		setSet(null);
	}

	public void setParameters(final IBIMdxSet set) {
		setSet(set);
	}

	private IBIMdxSet set = null;

	public boolean setSet(final IBIMdxSet value) {
		this.set = value;
		return true;
	}

	public IBIMdxSet getSet() {
		return this.set;
	}

	public StringBuffer getExpression() {
		return getSet().getExpression().insert(0, "(").append(")");
	}
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * Renders HIERARCHIZE(set).
 */
public final class BIMdxSvxHierarchize implements IBIMdxExpression, IBIMdxSetValueExpression,
		IBIMdxSvxHierarchize {

	public BIMdxSvxHierarchize() {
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
		final StringBuffer expr = getSet().getExpression();
		expr.insert(0, "HIERARCHIZE(");
		expr.append(")");
		return expr;
	}
}

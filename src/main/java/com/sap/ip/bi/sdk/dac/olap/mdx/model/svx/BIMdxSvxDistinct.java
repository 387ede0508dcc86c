package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * Renders DISTINCT(set).
 */
public final class BIMdxSvxDistinct implements IBIMdxExpression, IBIMdxSetValueExpression,
		IBIMdxSvxDistinct {

	public BIMdxSvxDistinct() {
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
		expr.insert(0, "DISTINCT(");
		expr.append(")");
		return expr;
	}
}

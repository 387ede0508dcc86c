/*
 * Represents a FILTER call, a set plus a search condition, rendered as MDX text by getExpression.
 * Both parts must be assigned through setParameters or the setters first.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxSearchCondition;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSvxFilter implements IBIMdxExpression, IBIMdxSetValueExpression, IBIMdxSvxFilter {

	public BIMdxSvxFilter() {
		setSet(null);
		setSearchCondition(null);
	}

	public void setParameters(final IBIMdxSet set, final IBIMdxSearchCondition searchCondition) {
		setSet(set);
		setSearchCondition(searchCondition);
	}

	private IBIMdxSet set = null;

	public boolean setSet(final IBIMdxSet value) {
		this.set = value;
		return true;
	}

	public IBIMdxSet getSet() {
		return this.set;
	}

	private IBIMdxSearchCondition searchCondition = null;

	public boolean setSearchCondition(final IBIMdxSearchCondition value) {
		this.searchCondition = value;
		return true;
	}

	public IBIMdxSearchCondition getSearchCondition() {
		return this.searchCondition;
	}

	/**
	 * Neither argument is optional here: a null set or condition throws NullPointerException. A
	 * set rendering as {A} and a condition rendering as c yield FILTER({A}, c).
	 */
	public StringBuffer getExpression() {
		final StringBuffer expr = getSet().getExpression();
		expr.insert(0, "FILTER("); //$NON-NLS-1$
		expr.append(", "); //$NON-NLS-1$
		expr.append(getSearchCondition().getExpression());
		expr.append(")"); //$NON-NLS-1$
		return expr;
	}
}

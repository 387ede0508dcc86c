/*
 * Wraps a search condition in parentheses so it can stand as one boolean primary; a OR b is
 * rendered as (a OR b).
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.cond;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * Renders a search condition in parentheses.
 */
public final class BIMdxBooleanPrimaryBySrchc implements IBIMdxExpression, IBIMdxBooleanPrimary,
		IBIMdxBooleanPrimaryBySrchc {

	public BIMdxBooleanPrimaryBySrchc() {
		setSearchCondition(null);
	}

	public void setParameters(final IBIMdxSearchCondition searchCondition) {
		setSearchCondition(searchCondition);
	}

	private IBIMdxSearchCondition searchCondition = null;

	public boolean setSearchCondition(final IBIMdxSearchCondition value) {
		this.searchCondition = value;
		return true;
	}

	public IBIMdxSearchCondition getSearchCondition() {
		return this.searchCondition;
	}

	public StringBuffer getExpression() {
		// The condition's buffer is edited in place, with "(" inserted at index 0 and ")"
		// appended. A search condition must be set before this is called.
		return getSearchCondition().getExpression().insert(0, "(").append(")");
	}
}

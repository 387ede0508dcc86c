/*
 * Renders COUNT over a set with an explicit empty-cell flag. The set starts as null and the flag
 * as false, and setParameters assigns both.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * Renders COUNT(set, INCLUDEEMPTY) or COUNT(set, EXCLUDEEMPTY).
 */
public final class BIMdxNvfCount implements IBIMdxExpression, IBIMdxNumericValueFunction,
		IBIMdxNvfCount {

	public BIMdxNvfCount() {
		setSet(null);
		setIncludeEmpty(false);
	}

	public void setParameters(final IBIMdxSet set, final boolean includeEmpty) {
		setSet(set);
		setIncludeEmpty(includeEmpty);
	}

	private IBIMdxSet set = null;

	public boolean setSet(final IBIMdxSet value) {
		this.set = value;
		return true;
	}

	public IBIMdxSet getSet() {
		return this.set;
	}

	private boolean includeEmpty = false;

	public boolean setIncludeEmpty(final boolean value) {
		this.includeEmpty = value;
		return true;
	}

	public boolean isIncludeEmpty() {
		return this.includeEmpty;
	}

	public StringBuffer getExpression() {
		// Starts from the set's own buffer and wraps it. A set S gives COUNT(S, EXCLUDEEMPTY) by
		// default and COUNT(S, INCLUDEEMPTY) once the flag is true. A null set throws
		// NullPointerException.
		final StringBuffer expr = getSet().getExpression();
		expr.insert(0, "COUNT(");
		expr.append(isIncludeEmpty() ? ", INCLUDEEMPTY)" : ", EXCLUDEEMPTY)");
		return expr;
	}
}

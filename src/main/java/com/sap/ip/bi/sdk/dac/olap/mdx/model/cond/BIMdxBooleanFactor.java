/*
 * Holds a NOT flag and a boolean primary, and renders them as MDX condition text. It asks the
 * primary for its buffer and puts NOT in front when the flag is set. The primary must be set,
 * through setParameters or setBooleanPrimary, before getExpression is called.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.cond;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * Renders a boolean primary, with NOT in front when negated.
 */
public final class BIMdxBooleanFactor implements IBIMdxExpression,
		IBIMdxBooleanFactor {

	public BIMdxBooleanFactor() {
		setNot(false);
		setBooleanPrimary(null);
	}

	public void setParameters(final boolean not, final IBIMdxBooleanPrimary booleanPrimary) {
		setNot(not);
		setBooleanPrimary(booleanPrimary);
	}

	private boolean not = false;

	public boolean setNot(final boolean value) {
		this.not = value;
		return true;
	}

	public boolean isNot() {
		return this.not;
	}

	private IBIMdxBooleanPrimary booleanPrimary = null;

	public boolean setBooleanPrimary(final IBIMdxBooleanPrimary value) {
		this.booleanPrimary = value;
		return true;
	}

	public IBIMdxBooleanPrimary getBooleanPrimary() {
		return this.booleanPrimary;
	}

	public StringBuffer getExpression() {
		// The primary's own buffer is edited in place and returned, so a primary rendering x = 1
		// with the flag set gives NOT x = 1.
		final StringBuffer expr = getBooleanPrimary().getExpression();
		if (isNot()) {
			expr.insert(0, "NOT ");
		}
		return expr;
	}
}

/*
 * Holds a minus flag and a value expression primary, and renders them as MDX term text. It puts -
 * in front of the primary's buffer when the flag is set. The primary must be set before
 * getExpression is called.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * Renders a value expression primary, with a minus sign in front when negated.
 */
public final class BIMdxFactor implements IBIMdxExpression, IBIMdxTerm,
		IBIMdxFactor {

	public BIMdxFactor() {
		setMinus(false);
		setValueExpressionPrimary(null);
	}

	public void setParameters(final boolean minus,
			final IBIMdxValueExpressionPrimary valueExpressionPrimary) {
		setMinus(minus);
		setValueExpressionPrimary(valueExpressionPrimary);
	}

	private boolean minus = false;

	public boolean setMinus(final boolean value) {
		this.minus = value;
		return true;
	}

	public boolean isMinus() {
		return this.minus;
	}

	private IBIMdxValueExpressionPrimary valueExpressionPrimary = null;

	public boolean setValueExpressionPrimary(final IBIMdxValueExpressionPrimary value) {
		this.valueExpressionPrimary = value;
		return true;
	}

	public IBIMdxValueExpressionPrimary getValueExpressionPrimary() {
		return this.valueExpressionPrimary;
	}

	public StringBuffer getExpression() {
		// The primary's buffer is edited in place; with an exact numeric literal 5 and minus set,
		// the result is -5.
		final StringBuffer expr = getValueExpressionPrimary().getExpression();
		if (isMinus()) {
			expr.insert(0, "-");
		}
		return expr;
	}
}

/*
 * Wraps a value expression in parentheses when rendered. The expression starts as null and is
 * assigned through setParameters or setValueExpression.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * Renders a value expression in parentheses.
 */
public final class BIMdxValueExpressionPrimaryByVx implements IBIMdxExpression, IBIMdxValueExpressionPrimary,
		IBIMdxValueExpressionPrimaryByVx {

	public BIMdxValueExpressionPrimaryByVx() {
		setValueExpression(null);
	}

	public void setParameters(final IBIMdxValueExpression valueExpression) {
		setValueExpression(valueExpression);
	}

	private IBIMdxValueExpression valueExpression = null;

	public boolean setValueExpression(final IBIMdxValueExpression value) {
		this.valueExpression = value;
		return true;
	}

	public IBIMdxValueExpression getValueExpression() {
		return this.valueExpression;
	}

	public StringBuffer getExpression() {
		// Inserts "(" at index 0 of the inner buffer and appends ")", so an inner X becomes (X).
		// Throws NullPointerException while no value expression is set.
		return getValueExpression().getExpression().insert(0, "(").append(")");
	}
}

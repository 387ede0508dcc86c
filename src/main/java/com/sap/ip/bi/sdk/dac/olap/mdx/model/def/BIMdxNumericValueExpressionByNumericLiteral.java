package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * A numeric value expression made of a numeric literal, rendered as given.
 */
public final class BIMdxNumericValueExpressionByNumericLiteral implements IBIMdxExpression, IBIMdxNumericValueExpression,
		IBIMdxNumericValueExpressionByNumericLiteral {

	public BIMdxNumericValueExpressionByNumericLiteral() {
		setNumericLiteral(null);
	}

	public void setParameters(final String numericLiteral) {
		setNumericLiteral(numericLiteral);
	}

	private String numericLiteral = null;

	public boolean setNumericLiteral(final String value) {
		this.numericLiteral = value;
		return true;
	}

	public String getNumericLiteral() {
		return this.numericLiteral;
	}

	/**
	 * The literal stays a string and is written unchanged, so 1e3 or 007 appear exactly so; null
	 * throws NullPointerException.
	 */
	public StringBuffer getExpression() {
		// A new buffer each time, since callers extend the returned buffer in place.
		return new StringBuffer(getNumericLiteral());
	}
}

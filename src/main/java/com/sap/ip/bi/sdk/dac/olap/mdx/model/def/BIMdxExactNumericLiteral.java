package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * An exact numeric literal, rendered as given.
 */
public final class BIMdxExactNumericLiteral implements IBIMdxExpression, IBIMdxUnsignedNumericLiteral,
		IBIMdxExactNumericLiteral {

	public BIMdxExactNumericLiteral() {
		setValue(null);
	}

	public void setParameters(final String value) {
		setValue(value);
	}

	private String value = null;

	public boolean setValue(final String value) {
		this.value = value;
		return true;
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * The string is written as set, with no check that it is a number; a null value throws
	 * NullPointerException.
	 */
	public StringBuffer getExpression() {
		// A new buffer each time, since callers extend the returned buffer in place.
		return new StringBuffer(getValue());
	}
}

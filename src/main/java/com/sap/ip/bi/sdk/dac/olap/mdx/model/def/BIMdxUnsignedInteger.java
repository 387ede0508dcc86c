/*
 * Holds an int, 0 by default, and renders it as decimal text.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * An unsigned integer.
 */
public final class BIMdxUnsignedInteger implements IBIMdxExpression,
		IBIMdxUnsignedInteger {

	public BIMdxUnsignedInteger() {
		setValue(0);
	}

	public void setParameters(final int value) {
		setValue(value);
	}

	private int value = 0;

	public boolean setValue(final int value) {
		this.value = value;
		return true;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * A new buffer is built on each call, so callers may extend it; a value of 42 gives 42.
	 */
	public StringBuffer getExpression() {
		return new StringBuffer(String.valueOf(getValue()));
	}
}

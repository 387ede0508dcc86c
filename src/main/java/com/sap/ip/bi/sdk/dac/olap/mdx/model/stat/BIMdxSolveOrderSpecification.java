/*
 * Renders the SOLVE_ORDER property from an unsigned integer node. The constructor leaves that
 * number null, so setParameters or setUnsignedInteger must run before getExpression.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxUnsignedInteger;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * Renders SOLVE_ORDER = n.
 */
public final class BIMdxSolveOrderSpecification implements IBIMdxExpression,
		IBIMdxSolveOrderSpecification {

	public BIMdxSolveOrderSpecification() {
		setUnsignedInteger(null);
	}

	public void setParameters(final IBIMdxUnsignedInteger unsignedInteger) {
		setUnsignedInteger(unsignedInteger);
	}

	private IBIMdxUnsignedInteger unsignedInteger = null;

	public boolean setUnsignedInteger(final IBIMdxUnsignedInteger value) {
		this.unsignedInteger = value;
		return true;
	}

	public IBIMdxUnsignedInteger getUnsignedInteger() {
		return this.unsignedInteger;
	}

	public StringBuffer getExpression() {
		// Inserts the prefix at the front of the buffer the number returns, so a number rendering
		// 5 gives SOLVE_ORDER = 5.
		return getUnsignedInteger().getExpression().insert(0, "SOLVE_ORDER = ");
	}
}

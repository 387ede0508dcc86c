package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The name of a calculated member, rendered as given.
 */
public final class BIMdxMemberName implements IBIMdxExpression,
		IBIMdxMemberName {

	public BIMdxMemberName() {
		setIdentifier(null);
	}

	public void setParameters(final String identifier) {
		setIdentifier(identifier);
	}

	private String identifier = null;

	public boolean setIdentifier(final String value) {
		this.identifier = value;
		return true;
	}

	public String getIdentifier() {
		return this.identifier;
	}

	public StringBuffer getExpression() {
		// A new buffer each time, since callers extend the returned buffer in place.
		return new StringBuffer(getIdentifier());
	}
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * An identifier, rendered as given.
 */
public final class BIMdxIdentifier implements IBIMdxExpression,
		IBIMdxIdentifier {

	public BIMdxIdentifier() {
		setName(null);
	}

	public void setParameters(final String name) {
		setName(name);
	}

	private String name = null;

	public boolean setName(final String value) {
		this.name = value;
		return true;
	}

	public String getName() {
		return this.name;
	}

	public StringBuffer getExpression() {
		// A new buffer each time, since callers extend the returned buffer in place.
		return new StringBuffer(getName());
	}
}

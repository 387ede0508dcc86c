package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * A cube name, rendered as given (e.g. [Sales]).
 */
public final class BIMdxCubeName implements IBIMdxExpression,
		IBIMdxCubeName {

	public BIMdxCubeName() {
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

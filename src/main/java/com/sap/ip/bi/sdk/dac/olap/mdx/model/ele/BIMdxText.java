package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * An element rendered as its given text: a name or a unique name.
 */
public abstract class BIMdxText implements IBIMdxExpression {

	protected String text = null;

	/**
	 * The text is rendered verbatim; it starts as null and must be given before rendering.
	 */
	public void setParameters(final String text) {
		this.text = text;
	}

	public StringBuffer getExpression() {
		// A new buffer each time, since callers extend the returned buffer in place.
		return new StringBuffer(text);
	}
}

/*
 * Renders one tuple as a set by wrapping the tuple's text in braces, so tuple T becomes {T}.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * Renders a one-tuple set: {tuple}.
 */
public final class BIMdxSetByTup implements IBIMdxExpression, IBIMdxSet,
		IBIMdxSetByTup {

	public BIMdxSetByTup() {
		setTuple(null);
	}

	public void setParameters(final IBIMdxTuple tuple) {
		setTuple(tuple);
	}

	private IBIMdxTuple tuple = null;

	public boolean setTuple(final IBIMdxTuple value) {
		this.tuple = value;
		return true;
	}

	public IBIMdxTuple getTuple() {
		return this.tuple;
	}

	public StringBuffer getExpression() {
		// Throws NullPointerException while no tuple has been set.
		return getTuple().getExpression().insert(0, "{").append("}");
	}
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * Renders a set in parentheses: (set).
 */
public final class BIMdxSetBySet extends BIMdxSetFunction implements IBIMdxSet, IBIMdxSetBySet {

	public BIMdxSetBySet() {
		// An empty function name makes the base class render just (set).
		super("");
	}
}

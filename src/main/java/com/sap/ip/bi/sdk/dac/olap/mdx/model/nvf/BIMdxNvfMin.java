package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * Renders MIN(set) or MIN(set, numeric value expression).
 */
public final class BIMdxNvfMin extends BIMdxNvfSetFunction implements IBIMdxNvfMin {

	public BIMdxNvfMin() {
		// With a null numeric expression this renders only MIN(set).
		super("MIN");
	}
}

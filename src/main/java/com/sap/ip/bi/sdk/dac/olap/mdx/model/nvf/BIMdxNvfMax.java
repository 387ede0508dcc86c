package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * Renders MAX(set) or MAX(set, numeric value expression).
 */
public final class BIMdxNvfMax extends BIMdxNvfSetFunction implements IBIMdxNvfMax {

	public BIMdxNvfMax() {
		// With a null numeric expression this renders only MAX(set).
		super("MAX");
	}
}

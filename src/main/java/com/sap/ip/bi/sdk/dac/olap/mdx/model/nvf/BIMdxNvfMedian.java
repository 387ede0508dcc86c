package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * Renders MEDIAN(set) or MEDIAN(set, numeric value expression).
 */
public final class BIMdxNvfMedian extends BIMdxNvfSetFunction implements IBIMdxNvfMedian {

	public BIMdxNvfMedian() {
		// With a null numeric expression this renders only MEDIAN(set).
		super("MEDIAN");
	}
}

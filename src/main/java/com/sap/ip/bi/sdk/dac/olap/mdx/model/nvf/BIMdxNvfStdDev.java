package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * Renders STDDEV(set) or STDDEV(set, numeric value expression).
 */
public final class BIMdxNvfStdDev extends BIMdxNvfSetFunction implements IBIMdxNvfStdDev {

	public BIMdxNvfStdDev() {
		// Only the keyword differs from SUM and VAR; the set-function base class renders the call.
		super("STDDEV");
	}
}

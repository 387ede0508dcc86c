package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * Renders SUM(set) or SUM(set, numeric value expression).
 */
public final class BIMdxNvfSum extends BIMdxNvfSetFunction implements IBIMdxNvfSum {

	public BIMdxNvfSum() {
		// Only the keyword differs from STDDEV and VAR; the set-function base class renders the
		// call.
		super("SUM");
	}
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * Renders VAR(set) or VAR(set, numeric value expression).
 */
public final class BIMdxNvfVar extends BIMdxNvfSetFunction implements IBIMdxNvfVar {

	public BIMdxNvfVar() {
		// Only the keyword differs from STDDEV and SUM; the set-function base class renders the
		// call.
		super("VAR");
	}
}

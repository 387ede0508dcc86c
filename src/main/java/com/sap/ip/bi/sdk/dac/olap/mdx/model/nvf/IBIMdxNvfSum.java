package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * The interface of BIMdxNvfSum.
 */
public interface IBIMdxNvfSum extends IBIMdxNumericValueFunction {
}

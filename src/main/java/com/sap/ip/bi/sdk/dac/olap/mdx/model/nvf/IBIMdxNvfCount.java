package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * The interface of BIMdxNvfCount.
 */
public interface IBIMdxNvfCount extends IBIMdxNumericValueFunction {
}

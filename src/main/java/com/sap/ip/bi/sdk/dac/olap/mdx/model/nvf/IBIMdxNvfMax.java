package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * The interface of BIMdxNvfMax.
 */
public interface IBIMdxNvfMax extends IBIMdxNumericValueFunction {
}

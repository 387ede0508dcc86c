package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * The interface of BIMdxNvfMin.
 */
public interface IBIMdxNvfMin extends IBIMdxNumericValueFunction {
}

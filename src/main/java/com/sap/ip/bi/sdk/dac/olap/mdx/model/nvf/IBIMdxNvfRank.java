package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * The interface of BIMdxNvfRank.
 */
public interface IBIMdxNvfRank extends IBIMdxNumericValueFunction {
}

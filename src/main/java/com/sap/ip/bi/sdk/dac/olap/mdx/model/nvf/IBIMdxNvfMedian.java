package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * The interface of BIMdxNvfMedian.
 */
public interface IBIMdxNvfMedian extends IBIMdxNumericValueFunction {
}

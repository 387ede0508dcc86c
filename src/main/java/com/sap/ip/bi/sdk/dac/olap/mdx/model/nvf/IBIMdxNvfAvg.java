package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * The interface of BIMdxNvfAvg.
 */
public interface IBIMdxNvfAvg extends IBIMdxNumericValueFunction {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * The interface of BIMdxNvfStdDev.
 */
public interface IBIMdxNvfStdDev extends IBIMdxNumericValueFunction {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * The interface of BIMdxNvfCovariance.
 */
public interface IBIMdxNvfCovariance extends IBIMdxNumericValueFunction {
}

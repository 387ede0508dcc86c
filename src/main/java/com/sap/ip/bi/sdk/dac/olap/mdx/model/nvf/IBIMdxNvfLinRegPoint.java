package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * The interface of BIMdxNvfLinRegPoint.
 */
public interface IBIMdxNvfLinRegPoint extends IBIMdxNumericValueFunction {
}

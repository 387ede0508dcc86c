package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * The interface of BIMdxNvfLinRegIntercept.
 */
public interface IBIMdxNvfLinRegIntercept extends IBIMdxNumericValueFunction {
}

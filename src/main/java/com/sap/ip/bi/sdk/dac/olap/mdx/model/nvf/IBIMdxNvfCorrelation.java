package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * The interface of BIMdxNvfCorrelation.
 */
public interface IBIMdxNvfCorrelation extends IBIMdxNumericValueFunction {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

/**
 * The interface of BIMdxNvfVar.
 */
public interface IBIMdxNvfVar extends IBIMdxNumericValueFunction {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxValueExpressionPrimaryByPropVal.
 */
public interface IBIMdxValueExpressionPrimaryByPropVal extends IBIMdxValueExpressionPrimary {
}

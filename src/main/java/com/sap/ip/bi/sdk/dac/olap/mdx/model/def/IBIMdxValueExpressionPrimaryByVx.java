package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxValueExpressionPrimaryByVx.
 */
public interface IBIMdxValueExpressionPrimaryByVx extends IBIMdxValueExpressionPrimary {
}

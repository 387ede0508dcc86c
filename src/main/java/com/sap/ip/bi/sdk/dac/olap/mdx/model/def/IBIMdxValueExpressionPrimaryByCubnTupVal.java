package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxValueExpressionPrimaryByCubnTupVal.
 */
public interface IBIMdxValueExpressionPrimaryByCubnTupVal extends IBIMdxValueExpressionPrimary {
}

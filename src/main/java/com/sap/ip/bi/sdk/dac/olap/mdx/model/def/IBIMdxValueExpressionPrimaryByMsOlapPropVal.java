package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxValueExpressionPrimaryByMsOlapPropVal.
 */
public interface IBIMdxValueExpressionPrimaryByMsOlapPropVal extends IBIMdxValueExpressionPrimary {
}

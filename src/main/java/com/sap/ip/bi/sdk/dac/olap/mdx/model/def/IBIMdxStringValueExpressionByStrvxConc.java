package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxStringValueExpressionByStrvxConc.
 */
public interface IBIMdxStringValueExpressionByStrvxConc extends IBIMdxStringValueExpression {
}

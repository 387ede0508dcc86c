package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * A value expression primary.
 */
public interface IBIMdxValueExpressionPrimary extends IBIMdxStringValueExpression {
}

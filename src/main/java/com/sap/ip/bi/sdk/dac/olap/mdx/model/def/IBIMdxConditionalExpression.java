package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * A conditional expression (IIF or CASE).
 */
public interface IBIMdxConditionalExpression extends IBIMdxValueExpressionPrimary {
}

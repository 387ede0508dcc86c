package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * A CASE expression.
 */
public interface IBIMdxCaseExpression extends IBIMdxConditionalExpression {
}

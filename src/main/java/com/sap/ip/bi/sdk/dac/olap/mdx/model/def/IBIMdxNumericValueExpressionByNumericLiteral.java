package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxNumericValueExpressionByNumericLiteral.
 */
public interface IBIMdxNumericValueExpressionByNumericLiteral extends IBIMdxNumericValueExpression {
}

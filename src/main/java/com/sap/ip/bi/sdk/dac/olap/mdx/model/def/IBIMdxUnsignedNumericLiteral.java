package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * An unsigned numeric literal.
 */
public interface IBIMdxUnsignedNumericLiteral extends IBIMdxValueExpressionPrimary {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * A term of a numeric value expression.
 */
public interface IBIMdxTerm extends IBIMdxNumericValueExpression {
}

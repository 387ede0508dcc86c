package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * A string value expression.
 */
public interface IBIMdxStringValueExpression extends IBIMdxValueExpression {
}

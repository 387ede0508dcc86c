package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxIfExpression.
 */
public interface IBIMdxIfExpression extends IBIMdxConditionalExpression {
}

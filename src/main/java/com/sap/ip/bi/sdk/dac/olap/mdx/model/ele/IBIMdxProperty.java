package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * A member property.
 */
public interface IBIMdxProperty extends IBIMdxExpression {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * An MDX tuple.
 */
public interface IBIMdxTuple extends IBIMdxExpression {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * An MDX set.
 */
public interface IBIMdxSet extends IBIMdxExpression {
}

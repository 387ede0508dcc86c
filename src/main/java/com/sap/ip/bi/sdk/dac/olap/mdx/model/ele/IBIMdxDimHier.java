package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * A dimension or a hierarchy.
 */
public interface IBIMdxDimHier extends IBIMdxExpression {
}

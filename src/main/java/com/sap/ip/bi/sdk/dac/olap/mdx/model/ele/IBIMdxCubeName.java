package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * The interface of BIMdxCubeName.
 */
public interface IBIMdxCubeName extends IBIMdxExpression {
}

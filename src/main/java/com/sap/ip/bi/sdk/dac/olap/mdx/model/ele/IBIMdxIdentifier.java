package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * The interface of BIMdxIdentifier.
 */
public interface IBIMdxIdentifier extends IBIMdxExpression {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxSubset.
 */
public interface IBIMdxSvxSubset extends IBIMdxSetValueExpression {
}

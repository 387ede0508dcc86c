package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxCrossJoin.
 */
public interface IBIMdxSvxCrossJoin extends IBIMdxSetValueExpression {
}

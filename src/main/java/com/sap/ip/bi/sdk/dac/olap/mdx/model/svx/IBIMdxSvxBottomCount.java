package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxBottomCount.
 */
public interface IBIMdxSvxBottomCount extends IBIMdxSetValueExpression {
}

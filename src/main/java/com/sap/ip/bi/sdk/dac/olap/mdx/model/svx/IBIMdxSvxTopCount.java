package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxTopCount.
 */
public interface IBIMdxSvxTopCount extends IBIMdxSetValueExpression {
}

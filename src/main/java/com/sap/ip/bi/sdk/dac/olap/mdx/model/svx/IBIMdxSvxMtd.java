package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxMtd.
 */
public interface IBIMdxSvxMtd extends IBIMdxSetValueExpression {
}

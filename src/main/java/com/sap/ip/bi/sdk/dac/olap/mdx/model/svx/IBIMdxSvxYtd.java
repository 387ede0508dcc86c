package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxYtd.
 */
public interface IBIMdxSvxYtd extends IBIMdxSetValueExpression {
}

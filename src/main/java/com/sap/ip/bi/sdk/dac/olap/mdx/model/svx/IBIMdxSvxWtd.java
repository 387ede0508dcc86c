package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxWtd.
 */
public interface IBIMdxSvxWtd extends IBIMdxSetValueExpression {
}

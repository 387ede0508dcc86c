package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxQtd.
 */
public interface IBIMdxSvxQtd extends IBIMdxSetValueExpression {
}

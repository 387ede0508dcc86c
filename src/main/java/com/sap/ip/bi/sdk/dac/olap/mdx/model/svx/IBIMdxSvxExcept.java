package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxExcept.
 */
public interface IBIMdxSvxExcept extends IBIMdxSetValueExpression {
}

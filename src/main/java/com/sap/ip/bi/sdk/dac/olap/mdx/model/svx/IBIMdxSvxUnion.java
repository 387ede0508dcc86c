package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxUnion.
 */
public interface IBIMdxSvxUnion extends IBIMdxSetValueExpression {
}

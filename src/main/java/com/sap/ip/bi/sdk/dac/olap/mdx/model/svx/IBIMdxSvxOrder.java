package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxOrder.
 */
public interface IBIMdxSvxOrder extends IBIMdxSetValueExpression {
}

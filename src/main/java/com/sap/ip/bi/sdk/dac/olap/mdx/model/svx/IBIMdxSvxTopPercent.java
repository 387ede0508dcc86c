package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxTopPercent.
 */
public interface IBIMdxSvxTopPercent extends IBIMdxSetValueExpression {
}

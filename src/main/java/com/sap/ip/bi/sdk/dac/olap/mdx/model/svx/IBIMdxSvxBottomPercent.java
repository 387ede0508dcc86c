package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxBottomPercent.
 */
public interface IBIMdxSvxBottomPercent extends IBIMdxSetValueExpression {
}

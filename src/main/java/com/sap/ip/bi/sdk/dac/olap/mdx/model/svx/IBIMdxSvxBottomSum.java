package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxBottomSum.
 */
public interface IBIMdxSvxBottomSum extends IBIMdxSetValueExpression {
}

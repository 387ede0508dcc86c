package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxTopSum.
 */
public interface IBIMdxSvxTopSum extends IBIMdxSetValueExpression {
}

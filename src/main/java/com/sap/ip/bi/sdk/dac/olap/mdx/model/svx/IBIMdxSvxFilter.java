package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxFilter.
 */
public interface IBIMdxSvxFilter extends IBIMdxSetValueExpression {
}

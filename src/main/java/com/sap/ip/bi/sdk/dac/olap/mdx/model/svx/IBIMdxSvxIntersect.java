package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxIntersect.
 */
public interface IBIMdxSvxIntersect extends IBIMdxSetValueExpression {
}

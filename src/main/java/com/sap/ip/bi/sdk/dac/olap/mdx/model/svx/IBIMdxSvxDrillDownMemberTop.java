package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxDrillDownMemberTop.
 */
public interface IBIMdxSvxDrillDownMemberTop extends IBIMdxSetValueExpression {
}

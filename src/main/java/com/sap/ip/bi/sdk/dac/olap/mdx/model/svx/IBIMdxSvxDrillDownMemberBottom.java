package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxDrillDownMemberBottom.
 */
public interface IBIMdxSvxDrillDownMemberBottom extends IBIMdxSetValueExpression {
}

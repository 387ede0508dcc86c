package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxDrillDownMember.
 */
public interface IBIMdxSvxDrillDownMember extends IBIMdxSetValueExpression {
}

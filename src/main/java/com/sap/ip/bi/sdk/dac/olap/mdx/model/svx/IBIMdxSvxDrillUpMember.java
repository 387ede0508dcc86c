package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxDrillUpMember.
 */
public interface IBIMdxSvxDrillUpMember extends IBIMdxSetValueExpression {
}

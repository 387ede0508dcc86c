package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxDimHierMembers.
 */
public interface IBIMdxSvxDimHierMembers extends IBIMdxSetValueExpression {
}

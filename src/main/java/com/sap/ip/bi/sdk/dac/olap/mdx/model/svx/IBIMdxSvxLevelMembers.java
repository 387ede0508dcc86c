package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxLevelMembers.
 */
public interface IBIMdxSvxLevelMembers extends IBIMdxSetValueExpression {
}

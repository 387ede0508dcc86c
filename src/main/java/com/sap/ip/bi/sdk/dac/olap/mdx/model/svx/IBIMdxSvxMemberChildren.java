package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxMemberChildren.
 */
public interface IBIMdxSvxMemberChildren extends IBIMdxSetValueExpression {
}

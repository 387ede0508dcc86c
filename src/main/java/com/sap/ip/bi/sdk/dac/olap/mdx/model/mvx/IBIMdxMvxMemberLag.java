package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * The interface of BIMdxMvxMemberLag.
 */
public interface IBIMdxMvxMemberLag extends IBIMdxMemberValueExpression {
}

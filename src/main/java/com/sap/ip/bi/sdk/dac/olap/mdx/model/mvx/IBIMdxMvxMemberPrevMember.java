package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * The interface of BIMdxMvxMemberPrevMember.
 */
public interface IBIMdxMvxMemberPrevMember extends IBIMdxMemberValueExpression {
}

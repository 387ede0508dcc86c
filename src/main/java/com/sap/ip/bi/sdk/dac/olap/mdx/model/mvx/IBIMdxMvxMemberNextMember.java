package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * The interface of BIMdxMvxMemberNextMember.
 */
public interface IBIMdxMvxMemberNextMember extends IBIMdxMemberValueExpression {
}

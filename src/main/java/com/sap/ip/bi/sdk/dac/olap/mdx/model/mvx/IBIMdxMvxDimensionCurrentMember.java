package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * The interface of BIMdxMvxDimensionCurrentMember.
 */
public interface IBIMdxMvxDimensionCurrentMember extends IBIMdxMemberValueExpression {
}

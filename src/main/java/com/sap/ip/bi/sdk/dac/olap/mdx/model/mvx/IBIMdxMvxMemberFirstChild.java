package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * The interface of BIMdxMvxMemberFirstChild.
 */
public interface IBIMdxMvxMemberFirstChild extends IBIMdxMemberValueExpression {
}

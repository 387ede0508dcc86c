package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * The interface of BIMdxMvxMemberLastChild.
 */
public interface IBIMdxMvxMemberLastChild extends IBIMdxMemberValueExpression {
}

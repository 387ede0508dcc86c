package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * The interface of BIMdxMvxAncestor.
 */
public interface IBIMdxMvxAncestor extends IBIMdxMemberValueExpression {
}

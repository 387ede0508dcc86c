package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * The interface of BIMdxMvxMemberFirstSibling.
 */
public interface IBIMdxMvxMemberFirstSibling extends IBIMdxMemberValueExpression {
}

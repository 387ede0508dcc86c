package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * The interface of BIMdxMvxMemberLastSibling.
 */
public interface IBIMdxMvxMemberLastSibling extends IBIMdxMemberValueExpression {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * The interface of BIMdxMvxMemberParent.
 */
public interface IBIMdxMvxMemberParent extends IBIMdxMemberValueExpression {
}

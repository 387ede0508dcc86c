package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * The interface of BIMdxMvxCousin.
 */
public interface IBIMdxMvxCousin extends IBIMdxMemberValueExpression {
}

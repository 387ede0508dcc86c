package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * The interface of BIMdxMvxClosingPeriod.
 */
public interface IBIMdxMvxClosingPeriod extends IBIMdxMemberValueExpression {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * The interface of BIMdxMvxOpeningPeriod.
 */
public interface IBIMdxMvxOpeningPeriod extends IBIMdxMemberValueExpression {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * The interface of BIMdxMvxParallelPeriod.
 */
public interface IBIMdxMvxParallelPeriod extends IBIMdxMemberValueExpression {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.tvx;

/**
 * The interface of BIMdxTvxBySetItemStrvx.
 */
public interface IBIMdxTvxBySetItemStrvx extends IBIMdxTupleValueExpression {
}

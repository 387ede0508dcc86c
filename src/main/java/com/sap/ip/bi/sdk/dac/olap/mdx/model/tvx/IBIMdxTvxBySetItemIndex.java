package com.sap.ip.bi.sdk.dac.olap.mdx.model.tvx;

/**
 * The interface of BIMdxTvxBySetItemIndex.
 */
public interface IBIMdxTvxBySetItemIndex extends IBIMdxTupleValueExpression {
}

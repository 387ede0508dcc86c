package com.sap.ip.bi.sdk.dac.olap.mdx.model.tvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxIndex;

/**
 * The interface of BIMdxTvxBySetItemIndex.
 */
public interface IBIMdxTvxBySetItemIndex extends IBIMdxTupleValueExpression {

	boolean setSet(IBIMdxSet value);

	IBIMdxSet getSet();

	boolean setItem(boolean value);

	boolean isItem();

	boolean setIndex(IBIMdxIndex value);

	IBIMdxIndex getIndex();
}

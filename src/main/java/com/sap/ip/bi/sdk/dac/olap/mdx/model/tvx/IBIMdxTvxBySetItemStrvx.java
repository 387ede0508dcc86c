package com.sap.ip.bi.sdk.dac.olap.mdx.model.tvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxStringValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

import java.util.List;

/**
 * The interface of BIMdxTvxBySetItemStrvx.
 */
public interface IBIMdxTvxBySetItemStrvx extends IBIMdxTupleValueExpression {

	boolean setSet(IBIMdxSet value);

	IBIMdxSet getSet();

	boolean setItem(boolean value);

	boolean isItem();

	boolean setStringValueExpression(List entries);

	List getStringValueExpression();

	boolean addStringValueExpression(IBIMdxStringValueExpression entries);

	boolean removeStringValueExpression(IBIMdxStringValueExpression entries);
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxSearchCondition;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxSvxFilter.
 */
public interface IBIMdxSvxFilter extends IBIMdxSetValueExpression {

	boolean setSet(IBIMdxSet value);

	IBIMdxSet getSet();

	boolean setSearchCondition(IBIMdxSearchCondition value);

	IBIMdxSearchCondition getSearchCondition();
}

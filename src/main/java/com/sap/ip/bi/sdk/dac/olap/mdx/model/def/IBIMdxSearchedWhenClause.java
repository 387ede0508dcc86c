package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxSearchCondition;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The interface of BIMdxSearchedWhenClause.
 */
public interface IBIMdxSearchedWhenClause extends IBIMdxExpression {

	boolean setSearchCondition(IBIMdxSearchCondition value);

	IBIMdxSearchCondition getSearchCondition();

	boolean setResult(IBIMdxResult value);

	IBIMdxResult getResult();
}

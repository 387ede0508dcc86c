package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxSearchCondition;

/**
 * The interface of BIMdxIfExpression.
 */
public interface IBIMdxIfExpression extends IBIMdxConditionalExpression {

	boolean setSearchCondition(IBIMdxSearchCondition value);

	IBIMdxSearchCondition getSearchCondition();

	boolean setTruePart(IBIMdxTruePart value);

	IBIMdxTruePart getTruePart();

	boolean setFalsePart(IBIMdxFalsePart value);

	IBIMdxFalsePart getFalsePart();
}

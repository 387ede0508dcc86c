package com.sap.ip.bi.sdk.dac.olap.mdx.model.cond;

/**
 * The interface of BIMdxSearchConditionBySrchcBool.
 */
public interface IBIMdxSearchConditionBySrchcBool extends IBIMdxSearchCondition {

	boolean setSearchCondition(IBIMdxSearchCondition value);

	IBIMdxSearchCondition getSearchCondition();

	boolean setXor(boolean value);

	boolean isXor();

	boolean setBooleanTerm(IBIMdxBooleanTerm value);

	IBIMdxBooleanTerm getBooleanTerm();
}

package com.sap.ip.bi.sdk.dac.olap.query.input;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;

/**
 * Count of the tuples of a set.
 */
public interface IBICount extends IBIInputReference {

	IBISetExpression getSet();

	void setSet(IBISetExpression set);

	/**
	 * When false, the empty tuples of the set are left out of the count.
	 */
	boolean isIncludingEmpty();

	void setIncludingEmpty(boolean includingEmpty);
}

package com.sap.ip.bi.sdk.dac.olap.query.input;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;

/**
 * Minimum of a numeric expression over a set.
 */
public interface IBIMinimum extends IBIInputReference {

	IBISetExpression getSet();

	void setSet(IBISetExpression set);

	/**
	 * Pairs with the set: the smallest value of this expression over it.
	 */
	IBIInputReference getNumericExpression();

	void setNumericExpression(IBIInputReference numericExpression);
}

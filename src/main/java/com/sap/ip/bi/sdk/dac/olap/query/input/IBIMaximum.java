package com.sap.ip.bi.sdk.dac.olap.query.input;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;

/**
 * Maximum of a numeric expression over a set.
 */
public interface IBIMaximum extends IBIInputReference {

	IBISetExpression getSet();

	void setSet(IBISetExpression set);

	/**
	 * Any input reference works here, including another set function or arithmetic.
	 */
	IBIInputReference getNumericExpression();

	void setNumericExpression(IBIInputReference numericExpression);
}

package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue;

/**
 * SAP variable whose values are numbers.
 */
public interface IBISapNumericVariable extends IBISapVariable {

	/**
	 * The default lower bound; getDefaultHigh gives the upper bound.
	 */
	IBIAnyDataValue getDefaultLow();

	IBIAnyDataValue getDefaultHigh();
}

package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISapRangeSignType;

/**
 * Value of a SAP variable as sign, operator and bounds.
 */
public interface IBISapVariableValueRange extends IBISapVariableValue {

	/**
	 * INCLUDING or EXCLUDING: whether the values that the option matches are kept or removed.
	 */
	IBISapRangeSignType getSign();

	void setSign(IBISapRangeSignType sign);

	IBIRelationalOperatorType getOption();

	void setOption(IBIRelationalOperatorType option);
}

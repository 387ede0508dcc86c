package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIAnyDataValue;

/**
 * Numeric value or numeric range of a SAP variable.
 */
public interface IBISapNumericValueRange extends IBISapVariableValueRange {

	/**
	 * The lower bound is a data value here rather than a member.
	 */
	IBIAnyDataValue getLow();

	void setLow(IBIAnyDataValue low);

	IBIAnyDataValue getHigh();

	void setHigh(IBIAnyDataValue high);
}

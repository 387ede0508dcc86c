package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

/**
 * Member value or member range of a SAP variable.
 */
public interface IBISapMemberValueRange extends IBISapVariableValueRange {

	IBIMember getLow();

	void setLow(IBIMember low);

	/**
	 * The upper bound member, paired with the lower one to form a range.
	 */
	IBIMember getHigh();

	void setHigh(IBIMember high);
}

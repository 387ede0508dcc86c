package com.sap.ip.bi.sdk.dac.olap.query.var;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

/**
 * SAP variable whose values are members.
 */
public interface IBISapMemberVariable extends IBISapVariable {

	/**
	 * The default lower bound member; getDefaultHigh gives the upper bound.
	 */
	IBIMember getDefaultLow();

	IBIMember getDefaultHigh();
}

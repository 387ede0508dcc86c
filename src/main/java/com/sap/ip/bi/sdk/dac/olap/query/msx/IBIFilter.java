package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;

/**
 * Step that filters the members of the preceding steps.
 */
public interface IBIFilter extends IBIMemberSetExpression {

	/**
	 * How the filtered result is combined with the members of the preceding steps.
	 */
	IBIJoinType getJoinType();

	void setJoinType(IBIJoinType joinType);
}

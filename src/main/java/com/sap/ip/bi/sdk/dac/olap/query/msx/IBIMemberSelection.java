package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;

/**
 * Step that selects members and joins them to the preceding steps.
 */
public interface IBIMemberSelection extends IBIMemberSetExpression {

	/**
	 * How the selected members join the result of the preceding steps.
	 */
	IBIJoinType getJoinType();

	void setJoinType(IBIJoinType joinType);
}

package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;

/**
 * Step that selects tuples and joins them to the preceding steps.
 */
public interface IBITupleSelection extends IBITupleSetExpression {

	/**
	 * How the selected tuples join the result of the preceding steps.
	 */
	IBIJoinType getJoinType();

	void setJoinType(IBIJoinType joinType);
}

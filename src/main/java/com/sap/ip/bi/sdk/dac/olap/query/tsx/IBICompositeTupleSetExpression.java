package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;

import java.util.List;

/**
 * Group of tuple set expressions joined as one step.
 */
public interface IBICompositeTupleSetExpression extends IBITupleSetExpression {

	IBIJoinType getJoinType();

	void setJoinType(IBIJoinType joinType);

	/**
	 * Nested expressions of the group, in a raw list. Elements come back as Object and must be
	 * cast.
	 */
	List getTupleSetExpression();
}

package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBIJoinType;

import java.util.List;

/**
 * Group of member set expressions joined as one step.
 */
public interface IBICompositeMemberSetExpression extends IBIMemberSetExpression {

	IBIJoinType getJoinType();

	void setJoinType(IBIJoinType joinType);

	/**
	 * Nested expressions of the group, in a raw list. Elements come back as Object and must be
	 * cast.
	 */
	List getMemberSetExpression();
}

package com.sap.ip.bi.sdk.dac.olap.query.member;

/**
 * Cousin of a member below a parent member.
 */
public interface IBICousin extends IBIMemberExpression {

	/**
	 * Member below which the cousin of the expression's member is sought.
	 */
	IBIMember getParentMember();

	void setParentMember(IBIMember parentMember);
}

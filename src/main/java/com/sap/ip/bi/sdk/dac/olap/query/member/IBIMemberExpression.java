package com.sap.ip.bi.sdk.dac.olap.query.member;

/**
 * Member function applied to another member.
 */
public interface IBIMemberExpression extends IBIMember {

	/**
	 * Member the function applies to. Since every expression is itself a member, functions nest,
	 * for example the parent of the first child of a member.
	 */
	IBIMember getMember();

	void setMember(IBIMember member);
}

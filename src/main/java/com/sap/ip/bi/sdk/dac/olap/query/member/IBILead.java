package com.sap.ip.bi.sdk.dac.olap.query.member;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;

/**
 * Member a given number of positions after a member.
 */
public interface IBILead extends IBIMemberExpression {

	/**
	 * Number of positions to step forward, given as an input reference rather than a fixed int.
	 */
	IBIInputReference getOffset();

	void setOffset(IBIInputReference offset);
}

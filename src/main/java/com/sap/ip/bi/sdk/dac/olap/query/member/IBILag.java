package com.sap.ip.bi.sdk.dac.olap.query.member;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;

/**
 * Member a given number of positions before a member.
 */
public interface IBILag extends IBIMemberExpression {

	/**
	 * Number of positions to step back, given as an input reference rather than a fixed int.
	 */
	IBIInputReference getOffset();

	void setOffset(IBIInputReference offset);
}

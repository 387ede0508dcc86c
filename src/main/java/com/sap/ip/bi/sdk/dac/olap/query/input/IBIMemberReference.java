/*
 * Input reference wrapping one query member, so its value can enter formulas.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

/**
 * Reference to a member.
 */
public interface IBIMemberReference extends IBIInputReference {

	IBIMember getMember();

	void setMember(IBIMember member);
}

/*
 * Selection of periods ending at a member; the count is an input reference rather than a primitive
 * number.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

/**
 * Periods up to a member.
 */
public interface IBILastPeriods extends IBIMemberSelection {

	IBIMember getMember();

	void setMember(IBIMember member);

	IBIInputReference getIndex();

	void setIndex(IBIInputReference index);
}

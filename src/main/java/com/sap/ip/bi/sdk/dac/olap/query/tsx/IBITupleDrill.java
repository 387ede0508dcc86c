package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.msx.IBIDrill;

/**
 * Drill or zoom on a member of a tuple.
 */
public interface IBITupleDrill extends IBITupleSetExpression, IBIDrill {

	IBITuple getTuple();

	void setTuple(IBITuple tuple);

	/**
	 * Member of the tuple that is drilled or zoomed on.
	 */
	IBIMember getMember();

	void setMember(IBIMember member);

	/**
	 * When true, the step zooms on the member instead of drilling.
	 */
	boolean isZooming();

	void setZooming(boolean zooming);
}

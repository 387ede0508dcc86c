/*
 * Member set step and drill at once on one member; the zooming flag separates zoom from drill.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

/**
 * Drill or zoom on a member.
 */
public interface IBIMemberDrill extends IBIMemberSetExpression, IBIDrill {

	IBIMember getMember();

	void setMember(IBIMember member);

	boolean isZooming();

	void setZooming(boolean zooming);
}

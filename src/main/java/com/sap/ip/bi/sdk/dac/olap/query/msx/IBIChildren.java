/*
 * Selects the children of the one member set on it, joined per IBIMemberSelection.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

/**
 * Children of a member.
 */
public interface IBIChildren extends IBIMemberSelection {

	IBIMember getMember();

	void setMember(IBIMember member);
}

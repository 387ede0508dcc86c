package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

/**
 * Range of members between two boundary members.
 */
public interface IBIRange extends IBIMemberSelection {

	/**
	 * First boundary of the range. The end member is the other boundary.
	 */
	IBIMember getBegin();

	void setBegin(IBIMember begin);

	IBIMember getEnd();

	void setEnd(IBIMember end);
}

package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIMemberSet;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;

/**
 * Step of the member set of an axis dimension.
 */
public interface IBIMemberSetExpression extends IBISetExpression {

	/**
	 * Member set this step belongs to. It is read-only in this interface.
	 */
	IBIMemberSet getMemberSet();
}

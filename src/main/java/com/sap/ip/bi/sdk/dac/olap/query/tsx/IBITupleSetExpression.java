package com.sap.ip.bi.sdk.dac.olap.query.tsx;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBITupleSet;

/**
 * Step of the tuple set of an axis.
 */
public interface IBITupleSetExpression extends IBISetExpression {

	/**
	 * Tuple set this step belongs to. It is read-only in this interface.
	 */
	IBITupleSet getTupleSet();
}

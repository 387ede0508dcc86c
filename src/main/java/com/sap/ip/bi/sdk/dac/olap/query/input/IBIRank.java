package com.sap.ip.bi.sdk.dac.olap.query.input;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;

/**
 * Rank of a tuple within a set.
 */
public interface IBIRank extends IBIInputReference {

	/**
	 * Rank needs both: the set to rank in and the tuple to locate.
	 */
	IBISetExpression getSet();

	void setSet(IBISetExpression set);

	IBITuple getTuple();

	void setTuple(IBITuple tuple);
}

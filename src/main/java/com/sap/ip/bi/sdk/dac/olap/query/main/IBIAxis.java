/*
 * One query axis: the dimensions on it, its tuple set, empty-tuple suppression and result
 * position.
 */
package com.sap.ip.bi.sdk.dac.olap.query.main;

import com.sap.ip.bi.sdk.dac.olap.query.types.IBIResultPositionType;

import java.util.List;

/**
 * Axis of a query: its axis dimensions and tuple set.
 */
public interface IBIAxis extends IBIIdentifiable {

	List getAxisDimension();

	/**
	 * BIStepAnalyzer.getStatus(IBIAxis) reads this tuple set without a null check, so it must be
	 * set before that call.
	 */
	IBITupleSet getTupleSet();

	void setTupleSet(IBITupleSet tupleSet);

	boolean isSupressingEmptyTuples();

	void setSupressingEmptyTuples(boolean supressingEmptyTuples);

	IBIResultPositionType getResultPosition();

	void setResultPosition(IBIResultPositionType resultPosition);
}

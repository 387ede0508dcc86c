/*
 * Input reference wrapping one tuple, so its value can enter formulas.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

import com.sap.ip.bi.sdk.dac.olap.query.tsx.IBITuple;

/**
 * Reference to a tuple.
 */
public interface IBITupleReference extends IBIInputReference {

	IBITuple getTuple();

	void setTuple(IBITuple tuple);
}

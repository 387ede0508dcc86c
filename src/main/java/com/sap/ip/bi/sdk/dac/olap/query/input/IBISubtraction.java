/*
 * Subtracts the subtrahend from the minuend; both are input references, so differences nest.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

/**
 * Difference of two numeric expressions.
 */
public interface IBISubtraction extends IBIInputReference {

	IBIInputReference getMinuend();

	void setMinuend(IBIInputReference minuend);

	IBIInputReference getSubtrahend();

	void setSubtrahend(IBIInputReference subtrahend);
}

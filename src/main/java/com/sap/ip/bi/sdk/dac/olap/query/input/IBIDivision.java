/*
 * Divides dividend by divisor, each any input reference, so quotients can nest.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

/**
 * Quotient of two numeric expressions.
 */
public interface IBIDivision extends IBIInputReference {

	IBIInputReference getDividend();

	void setDividend(IBIInputReference dividend);

	IBIInputReference getDivisor();

	void setDivisor(IBIInputReference divisor);
}

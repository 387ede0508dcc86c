/*
 * Multiplies two factors, each any input reference, so products can nest within formulas.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

/**
 * Product of two numeric expressions.
 */
public interface IBIMultiplication extends IBIInputReference {

	IBIInputReference getFactor1();

	void setFactor1(IBIInputReference factor1);

	IBIInputReference getFactor2();

	void setFactor2(IBIInputReference factor2);
}

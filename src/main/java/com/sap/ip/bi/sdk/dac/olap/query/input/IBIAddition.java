/*
 * Models a sum whose two addends are input references, so additions can nest.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

/**
 * Sum of two numeric expressions.
 */
public interface IBIAddition extends IBIInputReference {

	IBIInputReference getAddend1();

	void setAddend1(IBIInputReference addend1);

	IBIInputReference getAddend2();

	void setAddend2(IBIInputReference addend2);
}

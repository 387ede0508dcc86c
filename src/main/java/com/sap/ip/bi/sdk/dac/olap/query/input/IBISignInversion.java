/*
 * Negates one numeric input reference, the only operand this unary operator holds.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

/**
 * Negated numeric expression.
 */
public interface IBISignInversion extends IBIInputReference {

	IBIInputReference getNumericExpression();

	void setNumericExpression(IBIInputReference numericExpression);
}

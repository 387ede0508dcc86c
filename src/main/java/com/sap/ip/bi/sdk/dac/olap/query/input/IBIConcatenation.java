/*
 * Joins a prefix and a suffix, both input references, into one string expression.
 */
package com.sap.ip.bi.sdk.dac.olap.query.input;

/**
 * Concatenation of two string expressions.
 */
public interface IBIConcatenation extends IBIInputReference {

	IBIInputReference getPrefix();

	void setPrefix(IBIInputReference prefix);

	IBIInputReference getSuffix();

	void setSuffix(IBIInputReference suffix);
}

package com.sap.ip.bi.sdk.dac.olap.query.input;

/**
 * Constant value (a Java wrapper object).
 */
public interface IBILiteralReference extends IBIInputReference {

	/**
	 * Typed as Object, so callers must cast to the expected wrapper type.
	 */
	Object getConstant();

	void setConstant(Object constant);
}

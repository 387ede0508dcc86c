package com.sap.ip.bi.sdk.dac.relational.query.impl;

/**
 * A string that is a schema literal (e.g. a table or column reference) and is written as is, not
 * quoted as a value.
 */
public interface IBISchemaLiteral {
	/**
	 * Returns the literal.
	 */
	public String toString();
}

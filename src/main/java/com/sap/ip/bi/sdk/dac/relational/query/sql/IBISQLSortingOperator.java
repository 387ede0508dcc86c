package com.sap.ip.bi.sdk.dac.relational.query.sql;

/**
 * The SQL sorting operators ASC and DESC.
 */
public interface IBISQLSortingOperator {
	/**
	 * Returns the operator text, which is ASC or DESC.
	 */
	String toString();
}

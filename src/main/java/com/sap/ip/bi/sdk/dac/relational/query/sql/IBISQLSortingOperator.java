package com.sap.ip.bi.sdk.dac.relational.query.sql;

/**
 * The SQL sorting operators ASC and DESC.
 */
public interface IBISQLSortingOperator {
	IBISQLKeyword getKeyword();

	String toString();

	boolean equals(String value);
}

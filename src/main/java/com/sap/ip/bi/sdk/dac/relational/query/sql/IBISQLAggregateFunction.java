/*
 * Makes the five aggregate function instances reachable as interface constants, each set to the
 * BISQLAggregateFunction field of the same name. Each function gives its SQL keyword through
 * getKeyword and its text through toString.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql;

import com.sap.ip.bi.sdk.dac.relational.query.sql.impl.BISQLAggregateFunction;

/**
 * The SQL aggregate functions.
 */
public interface IBISQLAggregateFunction {
	public static BISQLAggregateFunction SUM = BISQLAggregateFunction.SUM;

	public static BISQLAggregateFunction MIN = BISQLAggregateFunction.MIN;

	public static BISQLAggregateFunction MAX = BISQLAggregateFunction.MAX;

	public static BISQLAggregateFunction AVG = BISQLAggregateFunction.AVG;

	public static BISQLAggregateFunction COUNT = BISQLAggregateFunction.COUNT;

	IBISQLKeyword getKeyword();

	String toString();
}

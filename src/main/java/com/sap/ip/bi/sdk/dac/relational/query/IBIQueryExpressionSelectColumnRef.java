package com.sap.ip.bi.sdk.dac.relational.query;

import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLAggregateFunction;

/**
 * A select column with its optional aggregate function and column reference (alias).
 */
public interface IBIQueryExpressionSelectColumnRef extends IBIQueryExpressionColumnRef {
	/**
	 * The aggregate function, or null. COUNT with a null column counts rows.
	 */
	public IBISQLAggregateFunction getAggr();

	/**
	 * The alias of the result column, as passed to addColumn.
	 */
	public String getColumnRef();
}

package com.sap.ip.bi.sdk.dac.relational.query;

/**
 * An order by column with its direction.
 */
public interface IBIQueryExpressionOrderByRef extends IBIQueryExpressionColumnRef {
	/**
	 * False sorts the column descending.
	 */
	public boolean isAscending();
}

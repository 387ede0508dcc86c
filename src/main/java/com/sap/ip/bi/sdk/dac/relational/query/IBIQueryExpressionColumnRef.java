package com.sap.ip.bi.sdk.dac.relational.query;

import org.omg.cwm.resource.relational.Column;

/**
 * A column of a query expression with the reference of its table (null if unqualified).
 */
public interface IBIQueryExpressionColumnRef {
	/**
	 * May be null for a COUNT that counts rows.
	 */
	public Column getColumn();

	public String getTableRef();
}

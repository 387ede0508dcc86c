package com.sap.ip.bi.sdk.dac.relational.query;

import org.omg.cwm.resource.relational.Table;

/**
 * A table of a query expression with its reference (alias).
 */
public interface IBIQueryExpressionTableRef {
	public Table getTable();

	/**
	 * The alias that column refs pass as their table reference.
	 */
	public String getTableRef();
}

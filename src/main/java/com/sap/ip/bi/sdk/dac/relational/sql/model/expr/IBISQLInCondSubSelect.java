package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLSingleRowSelect;

/**
 * An IN predicate with a sub select.
 */
public interface IBISQLInCondSubSelect extends IBISQLInCond {
	public void setSingleRowSelect(IBISQLSingleRowSelect singleRowSelect);

	public IBISQLSingleRowSelect getSingleRowSelect();
}

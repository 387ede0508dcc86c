package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLColumn;

/**
 * A scalar expression in the SELECT clause with an optional alias column.
 */
public interface IBISQLSingleColumn extends IBISQLSelectItem {
	public void setScalarExpr(IBISQLScalarExpr scalarExpr);

	public IBISQLScalarExpr getScalarExpr();

	public void setColumn(IBISQLColumn column);

	public IBISQLColumn getColumn();
}

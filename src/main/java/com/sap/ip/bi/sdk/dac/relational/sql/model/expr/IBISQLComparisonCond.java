package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * The predicate column operator valueOrColumn.
 */
public interface IBISQLComparisonCond extends IBISQLSimpleCond {
	public void setcolumn(IBISQLRowConstructor column);

	public IBISQLRowConstructor getcolumn();

	public void setComparisonOperator(IBISQLComparisonOperator comparisonOperator);

	public IBISQLComparisonOperator getComparisonOperator();

	public void setvalueOrColumn(IBISQLRowConstructor valueOrColumn);

	public IBISQLRowConstructor getvalueOrColumn();
}

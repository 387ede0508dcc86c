package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * The predicate column BETWEEN low AND high.
 */
public interface IBISQLBetweenCond extends IBISQLSimpleCond {
	public void setcolumn(IBISQLRowConstructor column);

	public IBISQLRowConstructor getcolumn();

	public void setlowValue(IBISQLRowConstructor lowValue);

	public IBISQLRowConstructor getlowValue();

	public void sethighValue(IBISQLRowConstructor highValue);

	public IBISQLRowConstructor gethighValue();
}

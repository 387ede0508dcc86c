package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * The predicate column LIKE pattern with an optional escape.
 */
public interface IBISQLLikeCond extends IBISQLSimpleCond {
	public void setcolumn(IBISQLRowConstructor column);

	public IBISQLRowConstructor getcolumn();

	public void setpattern(IBISQLRowConstructor pattern);

	public IBISQLRowConstructor getpattern();

	public void setEscape(IBISQLEscape escape);

	public IBISQLEscape getEscape();
}

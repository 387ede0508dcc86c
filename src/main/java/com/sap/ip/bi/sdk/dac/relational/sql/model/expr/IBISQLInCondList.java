package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLScalarExpr;

import java.util.List;

/**
 * An IN predicate with a list of values.
 */
public interface IBISQLInCondList extends IBISQLInCond {
	public IBISQLInCondList addScalarExpr(IBISQLScalarExpr scalarExpr);

	public List getScalarExpr();
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

/**
 * An aggregate function applied to a column reference.
 */
public interface IBISQLAggrFuncRef extends IBISQLScalarExpr {
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

/**
 * A column, optionally qualified by a table or range variable.
 */
public interface IBISQLColumnRef extends IBISQLScalarExpr {
}

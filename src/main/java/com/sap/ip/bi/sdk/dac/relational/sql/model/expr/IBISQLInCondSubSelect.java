package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * An IN predicate with a sub select.
 */
public interface IBISQLInCondSubSelect extends IBISQLInCond {
}

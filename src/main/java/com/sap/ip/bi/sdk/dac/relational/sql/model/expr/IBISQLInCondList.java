package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * An IN predicate with a list of values.
 */
public interface IBISQLInCondList extends IBISQLInCond {
}

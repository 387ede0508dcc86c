package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * The predicate column IN (...).
 */
public interface IBISQLInCond extends IBISQLSimpleCond {
}

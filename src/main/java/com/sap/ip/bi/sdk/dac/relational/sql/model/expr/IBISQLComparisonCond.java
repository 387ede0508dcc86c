package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * The predicate column operator valueOrColumn.
 */
public interface IBISQLComparisonCond extends IBISQLSimpleCond {
}

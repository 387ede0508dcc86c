package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * The predicate operand IS NULL.
 */
public interface IBISQLTestForNullCond extends IBISQLSimpleCond {
}

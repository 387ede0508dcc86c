package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * A single predicate, such as a comparison.
 */
public interface IBISQLSimpleCond extends IBISQLCondPrimary {
}

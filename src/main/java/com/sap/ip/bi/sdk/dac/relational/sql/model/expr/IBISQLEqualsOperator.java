package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * The equals comparison operator.
 */
public interface IBISQLEqualsOperator extends IBISQLComparisonOperator {
}

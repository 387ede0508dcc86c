package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * The less than comparison operator.
 */
public interface IBISQLLessThanOperator extends IBISQLComparisonOperator {
}

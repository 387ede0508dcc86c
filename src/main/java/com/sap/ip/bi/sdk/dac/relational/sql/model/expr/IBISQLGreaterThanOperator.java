package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * The greater than comparison operator.
 */
public interface IBISQLGreaterThanOperator extends IBISQLComparisonOperator {
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * The less equals comparison operator.
 */
public interface IBISQLLessEqualsOperator extends IBISQLComparisonOperator {
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * The greater equals comparison operator.
 */
public interface IBISQLGreaterEqualsOperator extends IBISQLComparisonOperator {
}

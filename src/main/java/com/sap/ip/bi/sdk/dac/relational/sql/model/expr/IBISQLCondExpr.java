package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * A condition: condition terms joined with OR.
 */
public interface IBISQLCondExpr extends IBISQLCondPrimary {
}

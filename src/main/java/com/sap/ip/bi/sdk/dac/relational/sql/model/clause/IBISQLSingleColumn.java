package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

/**
 * A scalar expression in the SELECT clause with an optional alias column.
 */
public interface IBISQLSingleColumn extends IBISQLSelectItem {
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

/**
 * The MAX aggregate of a column reference.
 */
public interface IBISQLMaxAggrFuncRef extends IBISQLAggrFuncRef {
}

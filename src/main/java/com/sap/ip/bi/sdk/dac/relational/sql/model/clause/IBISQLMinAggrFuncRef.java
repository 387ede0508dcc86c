package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

/**
 * The MIN aggregate of a column reference.
 */
public interface IBISQLMinAggrFuncRef extends IBISQLAggrFuncRef {
}

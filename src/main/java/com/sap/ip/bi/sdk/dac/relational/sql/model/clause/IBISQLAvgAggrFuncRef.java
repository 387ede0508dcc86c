package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

/**
 * The AVG aggregate of a column reference.
 */
public interface IBISQLAvgAggrFuncRef extends IBISQLAggrFuncRef {
}

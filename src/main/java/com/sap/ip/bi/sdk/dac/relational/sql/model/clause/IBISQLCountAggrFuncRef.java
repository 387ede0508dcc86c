package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

/**
 * The COUNT aggregate of a column reference.
 */
public interface IBISQLCountAggrFuncRef extends IBISQLAggrFuncRef {
}

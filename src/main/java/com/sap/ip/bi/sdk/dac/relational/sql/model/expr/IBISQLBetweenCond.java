package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * The predicate column BETWEEN low AND high.
 */
public interface IBISQLBetweenCond extends IBISQLSimpleCond {
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.expr;

/**
 * The predicate column LIKE pattern with an optional escape.
 */
public interface IBISQLLikeCond extends IBISQLSimpleCond {
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * The WHERE clause with its condition.
 */
public interface IBISQLWhereClause extends IBISQLBaseObject {
}

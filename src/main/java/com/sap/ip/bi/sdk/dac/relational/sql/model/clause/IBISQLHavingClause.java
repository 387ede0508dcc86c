package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * The HAVING clause with its condition.
 */
public interface IBISQLHavingClause extends IBISQLBaseObject {
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * The GROUP BY clause: a list of column references.
 */
public interface IBISQLGroupByClause extends IBISQLBaseObject {
}

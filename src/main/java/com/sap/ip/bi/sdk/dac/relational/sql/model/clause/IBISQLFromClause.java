package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * The FROM clause: a list of table references.
 */
public interface IBISQLFromClause extends IBISQLBaseObject {
}

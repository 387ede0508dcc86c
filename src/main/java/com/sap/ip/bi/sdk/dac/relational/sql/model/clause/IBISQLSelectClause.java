package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * The SELECT clause: a list of select items.
 */
public interface IBISQLSelectClause extends IBISQLBaseObject {
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * The ORDER BY clause: a list of order items.
 */
public interface IBISQLOrderByClause extends IBISQLBaseObject {
}

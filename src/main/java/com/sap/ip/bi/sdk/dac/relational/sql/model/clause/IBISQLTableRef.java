package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * A table of the FROM clause with an optional range variable.
 */
public interface IBISQLTableRef extends IBISQLBaseObject {
}

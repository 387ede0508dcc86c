package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * An item of the SELECT clause.
 */
public interface IBISQLSelectItem extends IBISQLBaseObject {
}

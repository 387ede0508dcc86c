package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * A column of the ORDER BY clause with an optional direction.
 */
public interface IBISQLOrderItem extends IBISQLBaseObject {
}

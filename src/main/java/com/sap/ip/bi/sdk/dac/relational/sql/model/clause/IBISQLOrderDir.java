package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

/**
 * The sort direction of an order item.
 */
public interface IBISQLOrderDir extends IBISQLBaseObject {
}

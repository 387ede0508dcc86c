package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;

import java.util.List;

/**
 * The ORDER BY clause: a list of order items.
 */
public interface IBISQLOrderByClause extends IBISQLBaseObject {
	public IBISQLOrderByClause addOrderItem(IBISQLOrderItem orderItem);

	public List getOrderItem();
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLColumn;

/**
 * A column of the ORDER BY clause with an optional direction.
 */
public interface IBISQLOrderItem extends IBISQLBaseObject {
	public void setColumn(IBISQLColumn column);

	public IBISQLColumn getColumn();

	public void setOrderDir(IBISQLOrderDir orderDir);

	public IBISQLOrderDir getOrderDir();
}

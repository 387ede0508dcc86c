package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLRangeVar;
import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLTable;

/**
 * A table of the FROM clause with an optional range variable.
 */
public interface IBISQLTableRef extends IBISQLBaseObject {
	public void setTable(IBISQLTable table);

	public IBISQLTable getTable();

	public void setRangeVar(IBISQLRangeVar rangeVar);

	public IBISQLRangeVar getRangeVar();
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.clause;

import com.sap.ip.bi.sdk.dac.relational.sql.model.schema.IBISQLRangeVar;

/**
 * All columns (*) of an optional range variable.
 */
public interface IBISQLAllColumns extends IBISQLSelectItem {
	public void setRangeVar(IBISQLRangeVar rangeVar);

	public IBISQLRangeVar getRangeVar();
}

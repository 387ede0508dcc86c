package com.sap.ip.bi.sdk.dac.relational.query.tree;

import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;

/**
 * A comparison (IN) of a column with the result of a sub query.
 */
public interface IBIWhereTreeColumnSubQueryNode extends IBIWhereTreeColumnNode {
	/**
	 * The operator with which the column is compared to the sub query result.
	 */
	public IBISQLComparisonOperator getOper();

	public IBIQuery getSubSelect();
}

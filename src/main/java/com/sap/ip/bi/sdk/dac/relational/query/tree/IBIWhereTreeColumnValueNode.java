package com.sap.ip.bi.sdk.dac.relational.query.tree;

import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;

/**
 * A comparison of a column with values.
 */
public interface IBIWhereTreeColumnValueNode extends IBIWhereTreeColumnNode {
	/**
	 * For LIKE, the single value is a pattern that uses the SQL wildcards % and _.
	 */
	public IBISQLComparisonOperator getOper();

	/**
	 * The values: one for most operators, two for BETWEEN, a list for IN, null for IS NULL.
	 */
	public Object[] getValue();
}

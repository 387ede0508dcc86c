package com.sap.ip.bi.sdk.dac.relational.query.tree;

import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;

import org.omg.cwm.resource.relational.Column;

/**
 * A comparison of a column with another column (a join condition).
 */
public interface IBIWhereTreeColumnJoinNode extends IBIWhereTreeColumnNode {
	/**
	 * getOtherTableRef qualifies the other column the same way getTableRef qualifies the first
	 * one.
	 */
	public IBISQLComparisonOperator getOper();

	public Column getOtherColumn();

	public String getOtherTableRef();
}

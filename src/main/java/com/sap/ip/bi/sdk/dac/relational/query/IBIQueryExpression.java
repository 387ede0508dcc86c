package com.sap.ip.bi.sdk.dac.relational.query;

import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTree;

import java.util.List;

/**
 * The parts of a relational query: select columns, tables, where tree, group by and order by.
 */
public interface IBIQueryExpression {
	/**
	 * The select columns, as <em>IBIQueryExpressionSelectColumnRef</em>.
	 */
	public List getColumnRef();

	/**
	 * The tables, as <em>IBIQueryExpressionTableRef</em>.
	 */
	public List getTableRef();

	/**
	 * The group by columns, as <em>IBIQueryExpressionGroupByRef</em>.
	 */
	public List getGroupByRef();

	/**
	 * The order by columns, as <em>IBIQueryExpressionOrderByRef</em>.
	 */
	public List getOrderByRef();

	/**
	 * The where condition; null if none was set.
	 */
	public IBIWhereTree getWhereTree();
}

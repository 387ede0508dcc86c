/*
 * Mutable holder for the parts of a relational query: the adders append to four lists and
 * setWhereTree stores the where condition. The getters hand out those same lists, so a caller that
 * edits a returned list changes the expression.
 */
package com.sap.ip.bi.sdk.dac.relational.query.impl;

import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpression;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionColumnRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionGroupByRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionOrderByRef;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionTableRef;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTree;

import java.util.ArrayList;
import java.util.List;

/**
 * Query expression filled by the command processor: the references are kept in the order they
 * were added.
 */
public class BIQueryExpression implements IBIQueryExpression {

	private List columnRef = new ArrayList();

	private List tableRef = new ArrayList();

	private List groupByRef = new ArrayList();

	private List orderByRef = new ArrayList();

	/**
	 * Null until setWhereTree is called, and setting null clears it again, as getWhereTree
	 * documents.
	 */
	private IBIWhereTree whereTree = null;

	/**
	 * Appends with no null or duplicate check; getColumnRef lists refs in the order they were
	 * added, so adding c1 then c2 gives c1 first.
	 */
	public void addColumn(IBIQueryExpressionColumnRef column) {
		columnRef.add(column);
	}

	public void addTable(IBIQueryExpressionTableRef table) {
		tableRef.add(table);
	}

	public void addGroupBy(IBIQueryExpressionGroupByRef groupBy) {
		groupByRef.add(groupBy);
	}

	public void addOrderBy(IBIQueryExpressionOrderByRef orderBy) {
		orderByRef.add(orderBy);
	}

	public void setWhereTree(IBIWhereTree whereTree) {
		this.whereTree = whereTree;
	}

	public List getColumnRef() {
		return columnRef;
	}

	public List getTableRef() {
		return tableRef;
	}

	public List getGroupByRef() {
		return groupByRef;
	}

	public List getOrderByRef() {
		return orderByRef;
	}

	public IBIWhereTree getWhereTree() {
		return whereTree;
	}
}

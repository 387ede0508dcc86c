package com.sap.ip.bi.sdk.dac.relational.query;

import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLAggregateFunction;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLLogicalOperator;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.ResultSet;

import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Table;

/**
 * Builds a relational query command by command; <em>synchronize</em> brings the pending commands
 * into the query expression.
 */
public interface IBICommandProcessor {

	/**
	 * Until this or execute runs, added commands stay pending and the query expression does not
	 * show them.
	 */
	public void synchronize() throws BIResourceException;

	public ResultSet execute() throws BIResourceException;

	/**
	 * Adds a table with a generated reference (t1, t2, ...) and returns the reference.
	 */
	public String addTable(Table table) throws BIResourceException;

	/**
	 * Uses the given reference instead of a generated one. The returned reference is what later
	 * column, where and order by calls pass as tableRef.
	 */
	public String addTable(Table table, String tableRef) throws BIResourceException;

	public String addColumn(Column column, String tableRef) throws BIResourceException;

	/**
	 * columnRef names the result column; the aggregate function may be null.
	 */
	public String addColumn(Column column, String tableRef, IBISQLAggregateFunction aggregateFunction,
		String columnRef) throws BIResourceException;

	public void addGroupBy(Column column, String tableRef) throws BIResourceException;

	public void addOrderBy(Column column, String tableRef) throws BIResourceException;

	public void addOrderBy(Column column, String tableRef, boolean ascending) throws BIResourceException;

	/**
	 * Each comparison is pushed as one operand for pushWhereLogicalOperator, so push both sides
	 * before pushing AND or OR.
	 */
	public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator oper,
		Object value) throws BIResourceException;

	public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator oper,
		IBIQuery subquery) throws BIResourceException;

	public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator oper,
		String tableRef2, Column column2) throws BIResourceException;

	/**
	 * Pushes NOT, AND or OR; it combines the one or two where operands pushed before.
	 */
	public void pushWhereLogicalOperator(IBISQLLogicalOperator oper) throws BIResourceException;
}

package com.sap.ip.bi.sdk.dac.relational.query;

import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLAggregateFunction;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLLogicalOperator;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.ResultSet;
import java.util.List;

import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Table;

/**
 * Builds a relational query command by command; <em>synchronize</em> brings the pending commands
 * into the query expression.
 */
public interface IBICommandProcessor {
	public void clear() throws BIResourceException;

	public void initialize() throws BIResourceException;

	public void synchronize() throws BIResourceException;

	public ResultSet execute() throws BIResourceException;

	/**
	 * Adds a table with a generated reference (t1, t2, ...) and returns the reference.
	 */
	public String addTable(Table table) throws BIResourceException;

	public String addTable(Table table, String tableRef) throws BIResourceException;

	public void removeTable(String tableRef) throws BIResourceException;

	/**
	 * Adds a select column and returns its column reference name.
	 */
	public String addColumn(Column column) throws BIResourceException;

	public String addColumn(Column column, String tableRef) throws BIResourceException;

	public String addColumn(Column column, String tableRef, String columnRef) throws BIResourceException;

	public String addColumn(Column column, String tableRef, IBISQLAggregateFunction aggregateFunction,
		String columnRef) throws BIResourceException;

	public void removeColumn(String columnRef) throws BIResourceException;

	public String addRowCount(String tableRef) throws BIResourceException;

	public String addRowCount(String tableRef, String columnRef) throws BIResourceException;

	public void addGroupBy(Column column, String tableRef) throws BIResourceException;

	public void addOrderBy(Column column, String tableRef) throws BIResourceException;

	public void addOrderBy(Column column, String tableRef, boolean ascending) throws BIResourceException;

	/**
	 * Pushes a comparison onto the where expression (postfix order: operands before their logical
	 * operator).
	 */
	public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator oper)
		throws BIResourceException;

	public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator oper,
		Object value) throws BIResourceException;

	public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator oper,
		Object[] values) throws BIResourceException;

	public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator oper,
		List values) throws BIResourceException;

	public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator oper,
		IBIQuery subquery) throws BIResourceException;

	public void pushWhereComparison(String tableRef, Column column, IBISQLComparisonOperator oper,
		String tableRef2, Column column2) throws BIResourceException;

	/**
	 * Pushes NOT, AND or OR; it combines the one or two where operands pushed before.
	 */
	public void pushWhereLogicalOperator(IBISQLLogicalOperator oper) throws BIResourceException;

	public void removeWhereCondition() throws BIResourceException;
}

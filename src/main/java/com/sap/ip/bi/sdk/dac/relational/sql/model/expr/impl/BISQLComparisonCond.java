package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLComparisonCond;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLRowConstructor;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLSimpleCond;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * In SQL-92 a predicate is a relationship between two values: a <i>value1</i> 
 * and a <i>value2</i>. The way in which the relationship is expressed is by 
 * means of a <i>comparison operator</i> between both values. SQL-92 supports a predefined set of 
 * comparison operators, namely, = (equal), &lt;&gt; (not equal), &lt; (less than), &le; (less than or equal), &gt; (greater 
 * than), and &ge; (greater than or equal). Furthermore, value1 and value2 are not 
 * arbitrarily specifiable, but are restricted to be structured in rows 
 * comparable in degree - with one column each, thus, scalar values 
 * - to <i>row valued constructors</i>. The result is a predicate, whose truth 
 * value is unknown if any of the values is null, otherwise its value is unknown, 
 * if the value of the comparison specified is unknown, otherwise, it is true 
 * if the value of the comparison specified is true, and false, if the value 
 * of the comparison specified is false.
 * The predicate <i>comparison</i> implements the support for a binary predicate.
 * 
 * BNF grammar rule: 
 * &lt;predicate&gt; ::= ... | &lt;comparison&gt; | ...
 */
final public class BISQLComparisonCond extends BISQLBaseObject implements IBISQLBaseObject, IBISQLComparisonCond, IBISQLSimpleCond {

	private IBISQLRowConstructor column; // compulsory
	private IBISQLComparisonOperator comparisonOperator; // compulsory
	/**
	 * May hold a literal value or another column expression; both are rendered the same way.
	 */
	private IBISQLRowConstructor valueOrColumn; // compulsory
	
	/**
	 * Leaves all parts null; rendering fails until all three are set.
	 */
	private BISQLComparisonCond(DatabaseMetaData meta) throws BISQLException {
		super(meta);
		column = null;
		comparisonOperator = null;
		valueOrColumn = null;
	}

	/** Constructor */
	public BISQLComparisonCond(DatabaseMetaData meta, IBISQLRowConstructor column, IBISQLComparisonOperator comparisonOperator, IBISQLRowConstructor valueOrColumn) throws BISQLException {
		super(meta);
		this.column = column;
		this.comparisonOperator = comparisonOperator;
		this.valueOrColumn = valueOrColumn;
	}
	/**
	 * set the value of the column property.
	 */
	public void setcolumn(IBISQLRowConstructor column) {
		this.column = column;
	}
	/**
	 * get the value of the column property.
	 */
	public IBISQLRowConstructor getcolumn() {
		return column;
	}
	/**
	 * set the value of the comparisonOperator property.
	 */
	public void setComparisonOperator(IBISQLComparisonOperator comparisonOperator) {
		this.comparisonOperator = comparisonOperator;
	}
	/**
	 * get the value of the comparisonOperator property.
	 */
	public IBISQLComparisonOperator getComparisonOperator() {
		return comparisonOperator;
	}
	/**
	 * set the value of the valueOrColumn property.
	 */
	public void setvalueOrColumn(IBISQLRowConstructor valueOrColumn) {
		this.valueOrColumn = valueOrColumn;
	}
	/**
	 * get the value of the valueOrColumn property.
	 */
	public IBISQLRowConstructor getvalueOrColumn() {
		return valueOrColumn;
	}

	/**
	 * Get the sql expression of this element.
	 */
	@Override
	public StringBuffer getExpression() throws BISQLException {
		StringBuffer sql = new StringBuffer();

		//--- compulsory property: column
		//--- compulsory property: comparisonOperator
		//--- compulsory property: valueOrColumn
		if (   (column != null) 
			&& (comparisonOperator != null) 
			&& (valueOrColumn != null)
		) {
			sql.append(column.getExpression().toString());
			// No spaces are added here; the operator supplies its own surrounding blanks, e.g. " =
			// ", giving "a = b".
			sql.append(comparisonOperator.getExpression().toString());
			sql.append(valueOrColumn.getExpression().toString());
		}
		else
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.query_3002", new Object[]{"column/comparisonOperator/valueOrColumn"});

		return sql;
	}
}

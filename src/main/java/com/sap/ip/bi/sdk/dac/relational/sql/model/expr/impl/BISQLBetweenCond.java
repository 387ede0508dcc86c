package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLBetweenCond;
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
 * The predicate <i>between</i> checks whether a column lies in the range 
 * given by a low and a high value.
 * 
 * BNF grammar rule: 
 * &lt;between predicate&gt; ::= &lt;row value constructor&gt; BETWEEN &lt;row value constructor&gt; AND &lt;row value constructor&gt;
 */
final public class BISQLBetweenCond extends BISQLBaseObject implements IBISQLBaseObject, IBISQLBetweenCond, IBISQLSimpleCond {

	/**
	 * Named after a column, but any row constructor is accepted and rendered as is.
	 */
	private IBISQLRowConstructor column;
	private IBISQLRowConstructor lowValue;
	private IBISQLRowConstructor highValue;
	
	/**
	 * Leaves all operands null; an instance built this way cannot render until all three are set.
	 */
	private BISQLBetweenCond(DatabaseMetaData meta) throws BISQLException {
		super(meta);
		column = null;
		lowValue = null;
		highValue = null;
	}

	/** Constructor */
	public BISQLBetweenCond(DatabaseMetaData meta, IBISQLRowConstructor column, IBISQLRowConstructor lowValue, IBISQLRowConstructor highValue) throws BISQLException {
		super(meta);
		this.column = column;
		this.lowValue = lowValue;
		this.highValue = highValue;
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
	 * set the value of the lowValue property.
	 */
	public void setlowValue(IBISQLRowConstructor lowValue) {
		this.lowValue = lowValue;
	}
	/**
	 * get the value of the lowValue property.
	 */
	public IBISQLRowConstructor getlowValue() {
		return lowValue;
	}
	/**
	 * set the value of the highValue property.
	 */
	public void sethighValue(IBISQLRowConstructor highValue) {
		this.highValue = highValue;
	}
	/**
	 * get the value of the highValue property.
	 */
	public IBISQLRowConstructor gethighValue() {
		return highValue;
	}

	/**
	 * Get the sql expression of this element.
	 */
	@Override
	public StringBuffer getExpression() throws BISQLException {
		StringBuffer sql = new StringBuffer();

		//--- compulsory property: column
		//--- compulsory property: lowValue
		//--- compulsory property: highValue
		if (   (column != null) 
			&& (lowValue != null) 
			&& (highValue != null)
		) {
			sql.append(column.getExpression().toString());
			// Each operand is rendered by its own getExpression with no extra parentheses, so "c
			// BETWEEN 1 AND 10" comes out exactly as the parts print.
			sql.append(" BETWEEN ").append(lowValue.getExpression().toString()).append(" AND ").append(highValue.getExpression().toString());
		}
		else
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.query_3002", new Object[]{"column/lowValue/highValue"});

		return sql;
	}
}

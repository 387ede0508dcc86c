package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLGreaterThanOperator;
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
 * 
 * BNF grammar rule: 
 * &lt;comp op&gt; ::=
 * &gt;
 * | &lt;=
 */
final public class BISQLGreaterThanOperator extends BISQLBaseObject implements IBISQLBaseObject, IBISQLGreaterThanOperator, IBISQLComparisonOperator {

	// see BNF grammar rule above for mandatory / default for optional properties
	private boolean not; // optional, default false
	
	/** Constructor */
	public BISQLGreaterThanOperator(DatabaseMetaData meta) throws BISQLException {
		super(meta);
		not = false;
	}

	/** Constructor */
	public BISQLGreaterThanOperator(DatabaseMetaData meta, boolean not) throws BISQLException {
		super(meta);
		this.not = not;
	}
	/**
	 * set the value of the not property.
	 */
	public void setNot(boolean not) {
		this.not = not;
	}
	
	/**
	 * get the value of the not property.
	 */
	public boolean getNot() {
		return not;
	}

	/**
	 * Get the sql expression of this element.
	 */
	@Override
	public StringBuffer getExpression() throws BISQLException {
		// Negation yields the complement "<=" instead of ">". The spaces around the operator are
		// part of the result.
		if (not == false)
			return new StringBuffer(" > ");
		return new StringBuffer(" <= ");
	}
}

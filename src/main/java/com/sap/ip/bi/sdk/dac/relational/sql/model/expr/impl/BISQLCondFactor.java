package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLCondFactor;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLCondTest;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;

/**
 * A <i>search condition</i> is a predicate or predicate boolean expression. 
 * A predicate is a relationship between two values: a <i>value1</i> 
 * and a <i>value2</i>. The way in which the relationship is expressed is by 
 * means of a <i>comparison operator</i> between both values. SQL-92 supports a 
 * predefined set of comparison operators: = (equal), &lt;&gt; (not equal), &lt;
 * (less than), &le; (less than or equal), &gt; (greater than), and &ge; (greater 
 * than or equal).
 * Furthermore, value1 and value2 are not 
 * arbitrarily specifiable, but are restricted to be structured in rows 
 * comparable in degree - with one column each, thus, scalar values 
 * - to <i>row valued constructors</i>. The result is a predicate, whose truth 
 * value is unknown if any of the values is null, otherwise its value is unknown, 
 * if the value of the comparison specified is unknown, otherwise, it is true 
 * if the value of the comparison specified is true, and false, if the value 
 * of the comparison specified is false.
 * 
 * BNF grammar rule: 
 * &lt;boolean factor&gt; ::= [NOT] &lt;boolean test&gt;
 */
final public class BISQLCondFactor extends BISQLBaseObject implements IBISQLBaseObject, IBISQLCondFactor {

	// see BNF grammar rule above for mandatory / default for optional properties
	private boolean not; // optional, default false
	/**
	 * Without a test, the factor can only fail at render time.
	 */
	private IBISQLCondTest condTest; // compulsory
	
	/** Constructor */
	public BISQLCondFactor(DatabaseMetaData meta, IBISQLCondTest condTest) throws BISQLException {
		super(meta);
		not = false;
		this.condTest = condTest;
	}

	/** Constructor */
	public BISQLCondFactor(DatabaseMetaData meta, boolean not, IBISQLCondTest condTest) throws BISQLException {
		super(meta);
		this.not = not;
		this.condTest = condTest;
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
	 * set the value of the condTest property.
	 */
	public void setCondTest(IBISQLCondTest condTest) {
		this.condTest = condTest;
	}
	/**
	 * get the value of the condTest property.
	 */
	public IBISQLCondTest getCondTest() {
		return condTest;
	}

	/**
	 * Get the sql expression of this element.
	 */
	@Override
	public StringBuffer getExpression() throws BISQLException {
		StringBuffer sql = new StringBuffer();

		//--- compulsory property: condTest
		if (condTest == null)
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.query_3002", new Object[]{"condTest"});

		// NOT is prefixed directly to the test text, e.g. "NOT (a = b)" when the test is a
		// parenthesised term.
		if  (not) {
			sql.append("NOT ");
		}
		sql.append(condTest.getExpression().toString());

		return sql;
	}
}

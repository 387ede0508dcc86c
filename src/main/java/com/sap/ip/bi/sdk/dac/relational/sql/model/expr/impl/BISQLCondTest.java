package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLCondPrimary;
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
 * &lt;boolean test&gt; ::= &lt;boolean primary&gt; [IS NULL]
 */
final public class BISQLCondTest extends BISQLBaseObject implements IBISQLBaseObject, IBISQLCondTest {

	// see BNF grammar rule above for mandatory / default for optional properties
	private IBISQLCondPrimary condPrimary; // compulsory
	/**
	 * When false, the primary is rendered alone.
	 */
	private boolean isNull; // optional, default false
	
	/** Constructor */
	public BISQLCondTest(DatabaseMetaData meta, IBISQLCondPrimary condPrimary) throws BISQLException {
		super(meta);
		this.condPrimary = condPrimary;
		isNull = false;
	}

	/** Constructor */
	public BISQLCondTest(DatabaseMetaData meta, IBISQLCondPrimary condPrimary, boolean isNull) throws BISQLException {
		super(meta);
		this.condPrimary = condPrimary;
		this.isNull = isNull;
	}
	/**
	 * set the value of the condPrimary property.
	 */
	public void setCondPrimary(IBISQLCondPrimary condPrimary) {
		this.condPrimary = condPrimary;
	}
	/**
	 * get the value of the condPrimary property.
	 */
	public IBISQLCondPrimary getCondPrimary() {
		return condPrimary;
	}
	/**
	 * set the value of the isNull property.
	 */
	public void setIsNull(boolean isNull) {
		this.isNull = isNull;
	}
	
	/**
	 * get the value of the isNull property.
	 */
	public boolean getIsNull() {
		return isNull;
	}

	/**
	 * Get the sql expression of this element.
	 */
	@Override
	public StringBuffer getExpression() throws BISQLException {
		StringBuffer sql = new StringBuffer();

		//--- compulsory property: condPrimary
		if (condPrimary == null)
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.query_3002", new Object[]{"condPrimary"});

		sql.append(condPrimary.getExpression().toString());
		// " IS NULL" goes after the primary, so with isNull set the text reads "x IS NULL".
		if (isNull) {
			sql.append(" IS NULL");
		}

		return sql;
	}
}

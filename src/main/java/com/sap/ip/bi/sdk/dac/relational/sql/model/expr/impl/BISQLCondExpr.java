package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLCondExpr;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLCondPrimary;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLCondTerm;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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
 * &lt;search condition&gt; ::= &lt;boolean term&gt;
 * | &lt;search condition&gt; OR &lt;boolean term&gt; 
 */
final public class BISQLCondExpr extends BISQLBaseObject implements IBISQLBaseObject, IBISQLCondExpr, IBISQLCondPrimary {

	// see BNF grammar rule above for mandatory minCount and maxCount
	private List condTerm;
		private final static int condTerm_min = 1;
		/**
		 * A maximum of -1 is never checked, so any number of terms is accepted.
		 */
		private final static int condTerm_max = -1;
	
	public BISQLCondExpr(DatabaseMetaData meta) throws BISQLException {
		super(meta);
		this.condTerm = new ArrayList();
	}

	/** Constructor */
	public BISQLCondExpr(DatabaseMetaData meta, List condTerm) throws BISQLException {
		super(meta);
		// The list passed in is kept by reference, so later changes to it by the caller are
		// visible here.
		this.condTerm = condTerm;
	}
	/*
	 * Methods for List condTerm
	 */
	// add a condTerm
	// minCount=1 maxCount=-1 
	public IBISQLCondExpr addCondTerm(IBISQLCondTerm condTerm) {
		// Throws if the list was supplied as null through the list constructor.
		this.condTerm.add(condTerm);
		return this;
	}
	
	/**
	 * get the value of the condTerm property.
	 */
	public List getCondTerm() {
		return this.condTerm;
	}
	
	/**
	 * Get the sql expression of this element.
	 */
	@Override
	public StringBuffer getExpression() throws BISQLException {
		// At least one term is required; a null list or an empty list throws query_3003 with the
		// actual size, or null when the list itself is null.
		if ((condTerm == null) || (condTerm.size() < condTerm_min)) 
		  throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.query_3003", new Object[]{"condTerm", condTerm != null ? new Integer(condTerm.size()) : null});

		// The whole disjunction is wrapped in parentheses so it keeps its grouping when nested
		// under AND or NOT in an enclosing condition.
		StringBuffer sql = new StringBuffer().append('(');
		String sep = "";
		for (Iterator i = condTerm.iterator(); i.hasNext(); ) {
			IBISQLCondTerm element = (IBISQLCondTerm) i.next();
			sql.append(sep).append(element.getExpression().toString());
			// The separator is set after the first append, so for terms a, b, c the output is "(a
			// OR b OR c)", and a single term gives "(a)".
			sep = " OR ";
		}
		sql.append(')');

		return sql;
	}
}

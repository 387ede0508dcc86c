package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLCondFactor;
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
 * &lt;boolean term&gt; ::= &lt;boolean factor&gt;
 * | &lt;boolean term&gt; AND &lt;boolean factor&gt; 
 */
final public class BISQLCondTerm extends BISQLBaseObject implements IBISQLBaseObject, IBISQLCondTerm {

	// see BNF grammar rule above for mandatory minCount and maxCount
	private List condFactor;
		private final static int condFactor_min = 1;
		/**
		 * -1 means no upper bound; it is not enforced anywhere.
		 */
		private final static int condFactor_max = -1;
	
	public BISQLCondTerm(DatabaseMetaData meta) throws BISQLException {
		super(meta);
		this.condFactor = new ArrayList();
	}

	/** Constructor */
	public BISQLCondTerm(DatabaseMetaData meta, List condFactor) throws BISQLException {
		super(meta);
		// The caller's list is used directly, not copied, so the caller can still change it.
		this.condFactor = condFactor;
	}
	/*
	 * Methods for List condFactor
	 */
	// add a condFactor
	// minCount=1 maxCount=-1 
	public IBISQLCondTerm addCondFactor(IBISQLCondFactor condFactor) {
		// Fails if a null list was passed to the list constructor.
		this.condFactor.add(condFactor);
		return this;
	}
	
	/**
	 * get the value of the condFactor property.
	 */
	public List getCondFactor() {
		return this.condFactor;
	}
	
	/**
	 * Get the sql expression of this element.
	 */
	@Override
	public StringBuffer getExpression() throws BISQLException {
		// At least one factor is required; a null or empty list throws query_3003, reporting the
		// size found.
		if ((condFactor == null) || (condFactor.size() < condFactor_min)) 
		  throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.query_3003", new Object[]{"condFactor", condFactor != null ? new Integer(condFactor.size()) : null});

		StringBuffer sql = new StringBuffer().append('(');
		String sep = "";
		for (Iterator i = condFactor.iterator(); i.hasNext(); ) {
			IBISQLCondFactor element = (IBISQLCondFactor) i.next();
			sql.append(sep).append(element.getExpression().toString());
			// For factors x, y the output is "(x AND y)"; the parentheses keep the conjunction
			// intact inside an OR.
			sep = " AND ";
		}
		sql.append(')');

		return sql;
	}
}

package com.sap.ip.bi.sdk.dac.relational.sql.model.expr.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.sql.model.IBISQLBaseObject;
import com.sap.ip.bi.sdk.dac.relational.sql.model.clause.IBISQLScalarExpr;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLInCond;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLInCondList;
import com.sap.ip.bi.sdk.dac.relational.sql.model.expr.IBISQLRowConstructor;
import com.sap.ip.bi.sdk.dac.relational.sql.model.impl.BISQLBaseObject;
import com.sap.ip.bi.sdk.exception.BISQLException;

import java.sql.DatabaseMetaData;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The predicate <i>in</i> defines a set of values that is used to check 
 * if the first part of the <i>in list predicate</i> is a member of the set 
 * (true) or not (false).
 *
 * BNF grammar rule: 
 * &lt;in predicate&gt; ::= &lt;row value constructor&gt; IN ( &lt;value expression&gt; [ { , &lt;value expression&gt; }... ] )
 */
final public class BISQLInCondList extends BISQLBaseObject implements IBISQLBaseObject, IBISQLInCondList, IBISQLInCond {

	private IBISQLRowConstructor column; // compulsory
	// see BNF grammar rule above for mandatory minCount and maxCount
	private List scalarExpr;
		private final static int scalarExpr_min = 1;
		private final static int scalarExpr_max = -1;
	
	/** Constructor */
	public BISQLInCondList(DatabaseMetaData meta, IBISQLRowConstructor column) throws BISQLException {
		super(meta);
		// Starts with an empty list, which cannot render until a value has been added.
		this.scalarExpr = new ArrayList();
		this.column = column;
	}

	/** Constructor */
	public BISQLInCondList(DatabaseMetaData meta, IBISQLRowConstructor column, List scalarExpr) throws BISQLException {
		super(meta);
		this.column = column;
		// The given list is kept by reference; a null list makes addScalarExpr fail and
		// getExpression throw.
		this.scalarExpr = scalarExpr;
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
	/*
	 * Methods for List scalarExpr
	 */
	// add a scalarExpr
	// minCount=1 maxCount=-1 
	public IBISQLInCondList addScalarExpr(IBISQLScalarExpr scalarExpr) {
		this.scalarExpr.add(scalarExpr);
		return this;
	}
	
	/**
	 * get the value of the scalarExpr property.
	 */
	public List getScalarExpr() {
		return this.scalarExpr;
	}
	
	/**
	 * Get the sql expression of this element.
	 */
	@Override
	public StringBuffer getExpression() throws BISQLException {
		//--- compulsory property: column
		//--- compulsory property with list of objects: scalarExpr

		StringBuffer sql = null;

		// A column and at least one list value are required, or query_3003 is thrown. That error
		// always names scalarExpr, even when the column is the part missing.
		if ((column != null) && (scalarExpr != null) && (scalarExpr.size() >= scalarExpr_min)) {
			sql = new StringBuffer();
			sql.append(column.getExpression().toString());
			sql.append(" IN ");
			sql.append('(');

			String sep = "";
			for (Iterator i = scalarExpr.iterator(); i.hasNext(); ) {
				// Elements are cast to IBISQLRowConstructor even though addScalarExpr takes
				// IBISQLScalarExpr, so each added element must implement both.
				IBISQLRowConstructor element = (IBISQLRowConstructor) i.next();
				sql.append(sep).append(element.getExpression().toString());
				// Values are comma-separated inside one pair of parentheses, e.g. "c IN (1, 2,
				// 3)".
				sep = ", ";
			}
			sql.append(')');
		}
		else
			throw new BISQLException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk.dac.rel.query_3003", new Object[]{"scalarExpr", scalarExpr != null ? new Integer(scalarExpr.size()) : null});


		return sql;
	}
}

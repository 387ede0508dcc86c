/*
 * Renders RANK with a tuple and a set as its arguments. Both start as null, and setParameters
 * assigns the tuple first, then the set.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxTuple;

/**
 * Renders RANK(tuple, set).
 */
public final class BIMdxNvfRank implements IBIMdxExpression, IBIMdxNumericValueFunction,
		IBIMdxNvfRank {

	public BIMdxNvfRank() {
		setTuple(null);
		setSet(null);
	}

	public void setParameters(final IBIMdxTuple tuple, final IBIMdxSet set) {
		setTuple(tuple);
		setSet(set);
	}

	private IBIMdxTuple tuple = null;

	public boolean setTuple(final IBIMdxTuple value) {
		this.tuple = value;
		return true;
	}

	public IBIMdxTuple getTuple() {
		return this.tuple;
	}

	private IBIMdxSet set = null;

	public boolean setSet(final IBIMdxSet value) {
		this.set = value;
		return true;
	}

	public IBIMdxSet getSet() {
		return this.set;
	}

	public StringBuffer getExpression() {
		// The tuple's buffer is extended in place and the set's text appended, so tuple T and set
		// S give RANK(T, S). If either argument is still null, this throws NullPointerException.
		final StringBuffer expr = getTuple().getExpression();
		expr.insert(0, "RANK(");
		expr.append(", ");
		expr.append(getSet().getExpression());
		expr.append(")");
		return expr;
	}
}

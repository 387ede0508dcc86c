/*
 * Holds the WHERE part of a query as either a set or a tuple and renders it, with the set taking
 * precedence whenever both are present.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxTuple;

/**
 * The WHERE part: a set, or else a tuple.
 */
public final class BIMdxSlicerSpecification implements IBIMdxExpression,
		IBIMdxSlicerSpecification {

	public BIMdxSlicerSpecification() {
		setSet(null);
		setTuple(null);
	}

	public void setParameters(final IBIMdxSet set, final IBIMdxTuple tuple) {
		setSet(set);
		setTuple(tuple);
	}

	private IBIMdxSet set = null;

	public boolean setSet(final IBIMdxSet value) {
		this.set = value;
		return true;
	}

	public IBIMdxSet getSet() {
		return this.set;
	}

	private IBIMdxTuple tuple = null;

	public boolean setTuple(final IBIMdxTuple value) {
		this.tuple = value;
		return true;
	}

	public IBIMdxTuple getTuple() {
		return this.tuple;
	}

	/**
	 * Returns the set's text if a set is held, otherwise the tuple's text. Since the constructor
	 * leaves both parts null, one of them must be set before rendering.
	 */
	public StringBuffer getExpression() {
		return getSet() != null ? getSet().getExpression() : getTuple().getExpression();
	}
}

/*
 * Renders a list of tuples as {t1, t2, ...}. The list starts empty, and addTuple appends to
 * whatever list is held, including one passed to setTuple.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Renders a list of tuples in braces: {tuple, tuple}.
 */
public final class BIMdxSetByTupc implements IBIMdxExpression, IBIMdxSet,
		IBIMdxSetByTupc {

	public BIMdxSetByTupc() {
	}

	public void setParameters(final List tuple) {
		setTuple(tuple);
	}

	private List tuple = new ArrayList();

	/**
	 * Keeps a reference to the given list. A null list makes addTuple and getExpression throw
	 * NullPointerException.
	 */
	public boolean setTuple(final List entries) {
		this.tuple = entries;
		return true;
	}

	public List getTuple() {
		return this.tuple;
	}

	public boolean addTuple(final IBIMdxTuple entries) {
		this.tuple.add(entries);
		return true;
	}

	public StringBuffer getExpression() {
		final StringBuffer expr = new StringBuffer("{");
		// Tuples A and B give {A, B}, and an empty list gives {}.
		for (final Iterator iterator = getTuple().iterator(); iterator.hasNext();) {
			expr.append(((IBIMdxTuple) iterator.next()).getExpression());
			if (iterator.hasNext()) {
				expr.append(", ");
			}
		}
		expr.append("}");
		return expr;
	}
}

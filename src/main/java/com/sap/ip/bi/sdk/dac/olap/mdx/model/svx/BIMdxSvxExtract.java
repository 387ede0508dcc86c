/*
 * Represents an EXTRACT call: one set followed by any number of dimension/hierarchy entries,
 * rendered as MDX text. The entries live in a raw List. setDimHier replaces that list, while
 * addDimHier and removeDimHier change it in place. getExpression reads the entries in list order.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxDimHier;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BIMdxSvxExtract implements IBIMdxExpression, IBIMdxSetValueExpression, IBIMdxSvxExtract {

	public BIMdxSvxExtract() {
		setSet(null);
	}

	public void setParameters(final IBIMdxSet set, final List dimHier) {
		setSet(set);
		setDimHier(dimHier);
	}

	private IBIMdxSet set = null;

	public boolean setSet(final IBIMdxSet value) {
		this.set = value;
		return true;
	}

	public IBIMdxSet getSet() {
		return this.set;
	}

	/**
	 * After setDimHier this holds the caller's own list reference, so add and remove edit that
	 * same list; the constructor does not reset it.
	 */
	private List dimHier = new ArrayList();

	public boolean setDimHier(final List entries) {
		this.dimHier = entries;
		return true;
	}

	public List getDimHier() {
		return this.dimHier;
	}

	public boolean addDimHier(final IBIMdxDimHier entries) {
		this.dimHier.add(entries);
		return true;
	}

	public boolean removeDimHier(final IBIMdxDimHier entries) {
		this.dimHier.remove(entries);
		return true;
	}

	/**
	 * Each entry adds a comma and its own text after the set. An empty list gives EXTRACT({A}); a
	 * null list throws NullPointerException, and a non-IBIMdxDimHier entry throws
	 * ClassCastException.
	 */
	public StringBuffer getExpression() {
		final StringBuffer expr = getSet().getExpression();
		expr.insert(0, "EXTRACT("); //$NON-NLS-1$
		for (final Iterator iterator = getDimHier().iterator(); iterator.hasNext();) {
			expr.append(", "); //$NON-NLS-1$
			expr.append(((IBIMdxDimHier) iterator.next()).getExpression());
		}
		expr.append(")"); //$NON-NLS-1$
		return expr;
	}
}

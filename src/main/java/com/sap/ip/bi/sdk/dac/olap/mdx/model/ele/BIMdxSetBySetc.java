/*
 * Renders a list of sets as {s1, s2, ...}. The list starts as an empty ArrayList, and callers can
 * replace it or append to it.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Renders a list of sets in braces: {set, set}.
 */
public final class BIMdxSetBySetc implements IBIMdxExpression, IBIMdxSet,
		IBIMdxSetBySetc {

	public BIMdxSetBySetc() {
	}

	public void setParameters(final List set) {
		setSet(set);
	}

	private List set = new ArrayList();

	/**
	 * Stores the caller's list itself, so later changes to that list show up in the rendered set.
	 */
	public boolean setSet(final List entries) {
		this.set = entries;
		return true;
	}

	public List getSet() {
		return this.set;
	}

	public boolean addSet(final IBIMdxSet entries) {
		this.set.add(entries);
		return true;
	}

	public StringBuffer getExpression() {
		final StringBuffer expr = new StringBuffer("{");
		// An empty list renders as {}. Every entry must be an IBIMdxSet, or the cast throws
		// ClassCastException.
		for (final Iterator iterator = getSet().iterator(); iterator.hasNext();) {
			expr.append(((IBIMdxSet) iterator.next()).getExpression());
			// The separator goes only between entries, so sets A and B give {A, B}.
			if (iterator.hasNext()) {
				expr.append(", ");
			}
		}
		expr.append("}");
		return expr;
	}
}

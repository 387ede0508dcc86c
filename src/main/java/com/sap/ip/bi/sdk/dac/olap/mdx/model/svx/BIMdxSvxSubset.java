/*
 * Represents a SUBSET call: a set, a start index and an optional count, rendered as MDX text by
 * getExpression once setParameters or the setters have assigned them.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSvxSubset implements IBIMdxExpression, IBIMdxSetValueExpression, IBIMdxSvxSubset {

	public BIMdxSvxSubset() {
		setSet(null);
		setStart(null);
		setCount(null);
	}

	public void setParameters(final IBIMdxSet set, final IBIMdxIndex start, final IBIMdxIndex count) {
		setSet(set);
		setStart(start);
		setCount(count);
	}

	private IBIMdxSet set = null;

	public boolean setSet(final IBIMdxSet value) {
		this.set = value;
		return true;
	}

	public IBIMdxSet getSet() {
		return this.set;
	}

	private IBIMdxIndex start = null;

	public boolean setStart(final IBIMdxIndex value) {
		this.start = value;
		return true;
	}

	public IBIMdxIndex getStart() {
		return this.start;
	}

	private IBIMdxIndex count = null;

	public boolean setCount(final IBIMdxIndex value) {
		this.count = value;
		return true;
	}

	public IBIMdxIndex getCount() {
		return this.count;
	}

	/**
	 * Set and start are required, since a null one throws NullPointerException. The count is
	 * optional, and when it is absent its comma is left out too: SUBSET({A}, 0) versus SUBSET({A},
	 * 0, 5).
	 */
	public StringBuffer getExpression() {
		final StringBuffer expr = getSet().getExpression();
		expr.insert(0, "SUBSET("); //$NON-NLS-1$
		expr.append(", "); //$NON-NLS-1$
		expr.append(getStart().getExpression());
		expr.append((getCount() != null ? ", " + getCount().getExpression() : "")); //$NON-NLS-1$ //$NON-NLS-2$
		expr.append(")"); //$NON-NLS-1$
		return expr;
	}
}

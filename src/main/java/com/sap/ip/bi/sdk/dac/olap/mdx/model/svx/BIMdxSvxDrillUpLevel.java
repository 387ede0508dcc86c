/*
 * Represents a DRILLUPLEVEL call over a set with an optional level and renders it as MDX text
 * through getExpression. The set must be assigned first, by setParameters or setSet, since the
 * constructor leaves both arguments null.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSvxDrillUpLevel implements IBIMdxExpression, IBIMdxSetValueExpression,
		IBIMdxSvxDrillUpLevel {

	public BIMdxSvxDrillUpLevel() {
		setSet(null);
		setLevel(null);
	}

	public void setParameters(final IBIMdxSet set, final IBIMdxLevel level) {
		setSet(set);
		setLevel(level);
	}

	private IBIMdxSet set = null;

	public boolean setSet(final IBIMdxSet value) {
		this.set = value;
		return true;
	}

	public IBIMdxSet getSet() {
		return this.set;
	}

	private IBIMdxLevel level = null;

	public boolean setLevel(final IBIMdxLevel value) {
		this.level = value;
		return true;
	}

	public IBIMdxLevel getLevel() {
		return this.level;
	}

	/**
	 * The level argument and its separating comma are written only when a level is set. Without
	 * one the text is DRILLUPLEVEL({A}); a null set throws NullPointerException.
	 */
	public StringBuffer getExpression() {
		final StringBuffer expr = getSet().getExpression();
		expr.insert(0, "DRILLUPLEVEL(");
		if (getLevel() != null) {
			expr.append(", ");
			expr.append(getLevel().getExpression());
		}
		expr.append(")");
		return expr;
	}
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * Renders MIN(set) or MIN(set, numeric value expression).
 */
public final class BIMdxNvfMin implements IBIMdxExpression, IBIMdxNumericValueFunction,
		IBIMdxNvfMin {

	public BIMdxNvfMin() {
		setSet(null);
		setNumericValueExpression(null);
	}

	public void setParameters(final IBIMdxSet set,
			final IBIMdxNumericValueExpression numericValueExpression) {
		setSet(set);
		setNumericValueExpression(numericValueExpression);
	}

	private IBIMdxSet set = null;

	public boolean setSet(final IBIMdxSet value) {
		this.set = value;
		return true;
	}

	public IBIMdxSet getSet() {
		return this.set;
	}

	private IBIMdxNumericValueExpression numericValueExpression = null;

	public boolean setNumericValueExpression(final IBIMdxNumericValueExpression value) {
		this.numericValueExpression = value;
		return true;
	}

	public IBIMdxNumericValueExpression getNumericValueExpression() {
		return this.numericValueExpression;
	}

	public StringBuffer getExpression() {
		final StringBuffer expr = getSet().getExpression();
		expr.insert(0, "MIN(");
		// The numeric value expression is optional.
		if (getNumericValueExpression() != null) {
			expr.append(", ");
			expr.append(getNumericValueExpression().getExpression());
		}
		expr.append(")");
		return expr;
	}
}

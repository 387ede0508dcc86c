package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * Renders FUNCTION(set) or FUNCTION(set, numeric value expression) for the set functions that
 * differ only in their name.
 */
public abstract class BIMdxNvfSetFunction implements IBIMdxExpression, IBIMdxNumericValueFunction {

	private final String function;

	private IBIMdxSet set = null;

	private IBIMdxNumericValueExpression numericValueExpression = null;

	protected BIMdxNvfSetFunction(final String function) {
		this.function = function;
	}

	public void setParameters(final IBIMdxSet set,
			final IBIMdxNumericValueExpression numericValueExpression) {
		this.set = set;
		this.numericValueExpression = numericValueExpression;
	}

	public StringBuffer getExpression() {
		// The set must be given before rendering, since its buffer receives the result. With
		// function MAX, a set {[A]} and an expression [M] give MAX({[A]}, [M]); a null expression
		// gives MAX({[A]}).
		final StringBuffer expr = set.getExpression();
		expr.insert(0, function + "(");
		// The numeric value expression is optional.
		if (numericValueExpression != null) {
			expr.append(", ");
			expr.append(numericValueExpression.getExpression());
		}
		expr.append(")");
		return expr;
	}
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * Renders FUNCTION(set); with an empty function name, the set in parentheses.
 */
public abstract class BIMdxSetFunction implements IBIMdxExpression {

	private final String function;

	private IBIMdxSet set = null;

	protected BIMdxSetFunction(final String function) {
		this.function = function;
	}

	public void setParameters(final IBIMdxSet set) {
		this.set = set;
	}

	public IBIMdxSet getSet() {
		return set;
	}

	public StringBuffer getExpression() {
		// The set must be given before rendering. With function F, a set {[A]} renders as
		// F({[A]}).
		return set.getExpression().insert(0, function + "(").append(")");
	}
}

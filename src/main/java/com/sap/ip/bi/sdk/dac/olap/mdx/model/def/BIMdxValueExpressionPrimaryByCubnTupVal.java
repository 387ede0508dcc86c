package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxCubeName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxTuple;

/**
 * <code>&lt;value expression primary&gt; ::= [ &lt;cube name&gt; .] 
 * 									&lt;value expression primary tuple&gt; 
 *                        [ .VALUE ]</code>.
 *
 */

public final class BIMdxValueExpressionPrimaryByCubnTupVal implements IBIMdxExpression, IBIMdxValueExpressionPrimary, IBIMdxValueExpressionPrimaryByCubnTupVal {

	/**
	 * Constructor.
	 */
	public BIMdxValueExpressionPrimaryByCubnTupVal() {
		// default
		setCubeName(null);
		// default
		setTuple(null);
		// default
		setValue(false);
	}

	// -------------------------------------------

	public void setParameters(IBIMdxCubeName cubeName, IBIMdxTuple tuple, boolean value) {
		setCubeName(cubeName);
		setTuple(tuple);
		setValue(value);
	}
	
	// -------------------------------------------

	/**
	 * Holds value of property CubeName
	 */
	private IBIMdxCubeName cubeName = null;

	/**
	 * Setter for property CubeName.
	 * @param value New value of property CubeName.
	 */
	public boolean setCubeName(final IBIMdxCubeName value) {
		// set it
		this.cubeName = value;
		return true;
	}

	/**
	 * Getter for property CubeName.
	 * @return Value of property CubeName.
	 */
	public IBIMdxCubeName getCubeName() {
		return this.cubeName;
	}

	// -------------------------------------------

	/**
	 * Holds value of property Tuple
	 */
	private IBIMdxTuple tuple = null;

	/**
	 * Setter for property Tuple.
	 * @param value New value of property Tuple.
	 */
	public boolean setTuple(final IBIMdxTuple value) {
		// set it
		this.tuple = value;
		return true;
	}

	/**
	 * Getter for property Tuple.
	 * @return Value of property Tuple.
	 */
	public IBIMdxTuple getTuple() {
		return this.tuple;
	}

	// -------------------------------------------

	/**
	 * Holds value of property Value
	 */
	private boolean value = false;

	/**
	 * Setter for property Value.
	 * @param value New value of property Value.
	 */
	public boolean setValue(final boolean value) {
		// set it
		this.value = value;
		return true;
	}

	/**
	 * Getter for property Value.
	 * @return Value of property Value.
	 */
	public boolean isValue() {
		return this.value;
	}

	// -------------------------------------------

	/**
	 * Get the expression string.
	 * @return The expression.
	 */
	public StringBuffer getExpression() {
		// The tuple is required; the cube name and the .VALUE suffix are optional.
		StringBuffer expr = getTuple().getExpression();
		if (getCubeName() != null) {
			// The second insert at 0 lands before the "." just inserted, giving "cube.tuple".
			// Reversing the two inserts would give ".cubetuple".
			expr.insert(0, ".").insert(0, getCubeName().getExpression());
		}
		if (isValue()) {
			// Example: cube "[C]", tuple "(a)", value true gives "[C].(a).VALUE".
			expr.append(".VALUE");
		}
		return expr;
	}

}

// eof

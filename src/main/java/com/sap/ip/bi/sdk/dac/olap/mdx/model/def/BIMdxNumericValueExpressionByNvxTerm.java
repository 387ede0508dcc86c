package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * <code>&lt;numeric value expression&gt; ::= 
 *                           &lt;numeric value expression&gt; + 
 *                           &lt;term&gt; 
 *                       &nl; | &lt;numeric value expression&gt; - 
 *                           &lt;term&gt; </code>
 */

public final class BIMdxNumericValueExpressionByNvxTerm implements IBIMdxExpression, IBIMdxNumericValueExpression, IBIMdxNumericValueExpressionByNvxTerm {

	/**
	 * Constructor.
	 */
	public BIMdxNumericValueExpressionByNvxTerm() {
		// default
		setNumericValueExpression(null);
		// default
		setMinus(false);
		// default
		setTerm(null);
	}

	// -------------------------------------------
	
	public void setParameters(IBIMdxNumericValueExpression numericValueExpression, boolean minus, IBIMdxTerm term) {
		setNumericValueExpression(numericValueExpression);
		// False selects "+", true selects "-"; the constructor default is "+".
		setMinus(minus);
		setTerm(term);
	}
	
	// -------------------------------------------

	/**
	 * Holds value of property NumericValueExpression
	 */
	private IBIMdxNumericValueExpression numericValueExpression = null;

	/**
	 * Setter for property NumericValueExpression.
	 * @param value New value of property NumericValueExpression.
	 */
	public boolean setNumericValueExpression(final IBIMdxNumericValueExpression value) {
		// set it
		this.numericValueExpression = value;
		return true;
	}

	/**
	 * Getter for property NumericValueExpression.
	 * @return Value of property NumericValueExpression.
	 */
	public IBIMdxNumericValueExpression getNumericValueExpression() {
		return this.numericValueExpression;
	}

	// -------------------------------------------

	/**
	 * Holds value of property Minus
	 */
	private boolean minus = false;

	/**
	 * Setter for property Minus.
	 * @param value New value of property Minus.
	 */
	public boolean setMinus(final boolean value) {
		// set it
		this.minus = value;
		return true;
	}

	/**
	 * Getter for property Minus.
	 * @return Value of property Minus.
	 */
	public boolean isMinus() {
		return this.minus;
	}

	// -------------------------------------------

	/**
	 * Holds value of property Term
	 */
	private IBIMdxTerm term = null;

	/**
	 * Setter for property Term.
	 * @param value New value of property Term.
	 */
	public boolean setTerm(final IBIMdxTerm value) {
		// set it
		this.term = value;
		return true;
	}

	/**
	 * Getter for property Term.
	 * @return Value of property Term.
	 */
	public IBIMdxTerm getTerm() {
		return this.term;
	}

	// -------------------------------------------

	/**
	 * Get the expression string.
	 * @return The expression.
	 */
	public StringBuffer getExpression() {
		// The left operand renders first, then " - " or " + ", then the term. Example: "a" and "b"
		// with minus set give "a - b". Nested left operands form chains like "a + b - c",
		// evaluated left to right.
		return getNumericValueExpression().getExpression()
								.append(isMinus() ? " - " : " + ")
								.append(getTerm().getExpression());
	}

}

// eof

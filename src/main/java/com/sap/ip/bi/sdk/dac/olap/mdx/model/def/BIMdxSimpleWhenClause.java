package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * <code>&lt;simple when clause&gt; ::=
 *                       WHEN &lt;when operand&gt;
 *                       THEN &lt;result&gt;</code>
 *
 */

public final class BIMdxSimpleWhenClause implements IBIMdxExpression, IBIMdxSimpleWhenClause {

	/**
	 * Constructor.
	 */
	public BIMdxSimpleWhenClause() {
		// default
		setWhenOperand(null);
		// default
		setResult(null);
	}

	// -------------------------------------------

	public void setParameters(IBIMdxWhenOperand whenOperand, IBIMdxResult result) {
		// Assignment order does not affect output.
		setWhenOperand(whenOperand);
		setResult(result);
	}

	// -------------------------------------------

	/**
	 * Holds value of property WhenOperand
	 */
	private IBIMdxWhenOperand whenOperand = null;

	/**
	 * Setter for property WhenOperand.
	 * @param value New value of property WhenOperand.
	 */
	public boolean setWhenOperand(final IBIMdxWhenOperand value) {
		// set it
		this.whenOperand = value;
		return true;
	}

	/**
	 * Getter for property WhenOperand.
	 * @return Value of property WhenOperand.
	 */
	public IBIMdxWhenOperand getWhenOperand() {
		return this.whenOperand;
	}

	// -------------------------------------------

	/**
	 * Holds value of property Result
	 */
	private IBIMdxResult result = null;

	/**
	 * Setter for property Result.
	 * @param value New value of property Result.
	 */
	public boolean setResult(final IBIMdxResult value) {
		// set it
		this.result = value;
		return true;
	}

	/**
	 * Getter for property Result.
	 * @return Value of property Result.
	 */
	public IBIMdxResult getResult() {
		return this.result;
	}

	// -------------------------------------------

	/**
	 * Get the expression string.
	 * @return The expression.
	 */
	public StringBuffer getExpression() {
		// Gives "WHEN o THEN r". Both parts must be set, since neither is checked.
		return getWhenOperand().getExpression()
								.insert(0, "WHEN ")
									.append(" THEN ")
									.append(getResult().getExpression());
	}

}

// eof

package com.sap.ip.bi.sdk.dac.olap.mdx.model.cond;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * <code>&lt;boolean primary&gt; ::=
 *                       &lt; value expression 0 &gt;
 *                       &lt;comp op&gt;
 *                       &lt;value expression 1&gt;</code>
 */

public final class BIMdxBooleanPrimaryByVxOpVx implements IBIMdxExpression, IBIMdxBooleanPrimary, IBIMdxBooleanPrimaryByVxOpVx {

	/**
	 * Constructor.
	 */
	public BIMdxBooleanPrimaryByVxOpVx() {
		// default
		setValueExpression0(null);
		// default
		setValueExpression1(null);
		// default
		setCompOp(null);
	}

	// -------------------------------------------

	public void setParameters(IBIMdxValueExpression valueExpression0, IBIMdxValueExpression valueExpression1, IBIMdxCompOp compOp) {
		// Assignments are independent, so their order does not matter. Passing null leaves that
		// part unset, as the constructor does.
		setValueExpression0(valueExpression0);
		setValueExpression1(valueExpression1);
		setCompOp(compOp);
	}

	// -------------------------------------------

	/**
	 * Holds value of property ValueExpression0
	 */
	private IBIMdxValueExpression valueExpression0 = null;

	/**
	 * Setter for property ValueExpression0.
	 * @param value New value of property ValueExpression0.
	 */
	public boolean setValueExpression0(final IBIMdxValueExpression value) {
		// set it
		this.valueExpression0 = value;
		// Always returns true; callers cannot learn anything from the result.
		return true;
	}

	/**
	 * Getter for property ValueExpression0.
	 * @return Value of property ValueExpression0.
	 */
	public IBIMdxValueExpression getValueExpression0() {
		return this.valueExpression0;
	}

	// -------------------------------------------

	/**
	 * Holds value of property ValueExpression1
	 */
	private IBIMdxValueExpression valueExpression1 = null;

	/**
	 * Setter for property ValueExpression1.
	 * @param value New value of property ValueExpression1.
	 */
	public boolean setValueExpression1(final IBIMdxValueExpression value) {
		// set it
		this.valueExpression1 = value;
		return true;
	}

	/**
	 * Getter for property ValueExpression1.
	 * @return Value of property ValueExpression1.
	 */
	public IBIMdxValueExpression getValueExpression1() {
		return this.valueExpression1;
	}

	// -------------------------------------------

	/**
	 * Holds value of property CompOp
	 */
	private IBIMdxCompOp compOp = null;

	/**
	 * Setter for property CompOp.
	 * @param value New value of property CompOp.
	 */
	public boolean setCompOp(final IBIMdxCompOp value) {
		// set it
		this.compOp = value;
		return true;
	}

	/**
	 * Getter for property CompOp.
	 * @return Value of property CompOp.
	 */
	public IBIMdxCompOp getCompOp() {
		return this.compOp;
	}

	// -------------------------------------------

	/**
	 * Get the expression string.
	 * @return The expression.
	 */
	public StringBuffer getExpression() {
		// All three parts must be set before this is called, since each is dereferenced without a
		// check. The result reads "a op b" with single spaces, e.g. "[A] > 5". The buffer returned
		// by the first value expression is appended to and returned, not a new one.
		return getValueExpression0().getExpression()
								.append(" ")
								.append(getCompOp().getExpression())
									.append(" ")
									.append(getValueExpression1().getExpression());
	}

}

// eof

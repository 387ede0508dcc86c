/*
 * Holds one flag per comparison operator and renders the sign of the operator used between two
 * value expressions. All six flags start false.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.cond;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * A comparison operator.
 */
public final class BIMdxCompOp implements IBIMdxExpression,
		IBIMdxCompOp {

	/**
	 * Clears every flag, so a new operator renders as empty text until a setter is called with
	 * true.
	 */
	public BIMdxCompOp() {
		setEquals(false);
		setNotEquals(false);
		setGreaterThanOperator(false);
		setGreaterThanOrEqualsOperator(false);
		setLessThanOperator(false);
		setLessThanOrEqualsOperator(false);
	}

	/**
	 * The flags are independent: setting one does not clear the others, so changing the operator
	 * means resetting the old flag as well.
	 */
	private boolean equals = false;

	/**
	 * Each setter stores the value unchecked and returns true.
	 */
	public boolean setEquals(final boolean value) {
		this.equals = value;
		return true;
	}

	public boolean isEquals() {
		return this.equals;
	}

	private boolean notEquals = false;

	public boolean setNotEquals(final boolean value) {
		this.notEquals = value;
		return true;
	}

	public boolean isNotEquals() {
		return this.notEquals;
	}

	private boolean greaterThanOperator = false;

	public boolean setGreaterThanOperator(final boolean value) {
		this.greaterThanOperator = value;
		return true;
	}

	public boolean isGreaterThanOperator() {
		return this.greaterThanOperator;
	}

	private boolean greaterThanOrEqualsOperator = false;

	public boolean setGreaterThanOrEqualsOperator(final boolean value) {
		this.greaterThanOrEqualsOperator = value;
		return true;
	}

	public boolean isGreaterThanOrEqualsOperator() {
		return this.greaterThanOrEqualsOperator;
	}

	private boolean lessThanOperator = false;

	public boolean setLessThanOperator(final boolean value) {
		this.lessThanOperator = value;
		return true;
	}

	public boolean isLessThanOperator() {
		return this.lessThanOperator;
	}

	private boolean lessThanOrEqualsOperator = false;

	public boolean setLessThanOrEqualsOperator(final boolean value) {
		this.lessThanOrEqualsOperator = value;
		return true;
	}

	public boolean isLessThanOrEqualsOperator() {
		return this.lessThanOrEqualsOperator;
	}

	public StringBuffer getExpression() {
		// The first flag set decides the operator; with none set the text is empty.
		final StringBuffer expr = new StringBuffer();
		// The flags are checked in a fixed order, so with both equals and greaterThanOperator set
		// the result is =, and > is never reached.
		if (isEquals()) {
			expr.append("=");
		} else if (isNotEquals()) {
			expr.append("<>");
		} else if (isGreaterThanOperator()) {
			expr.append(">");
		} else if (isGreaterThanOrEqualsOperator()) {
			expr.append(">=");
		} else if (isLessThanOperator()) {
			expr.append("<");
		} else if (isLessThanOrEqualsOperator()) {
			expr.append("<=");
		}
		return expr;
	}
}

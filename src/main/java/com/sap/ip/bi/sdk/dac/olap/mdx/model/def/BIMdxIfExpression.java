package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxSearchCondition;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * <code>&lt;IIF&gt; ::=  IIF ( &lt;search condition&gt; , &lt;true part&gt; , &lt;false part&gt; )</code>
 *
 */

public final class BIMdxIfExpression implements IBIMdxExpression, IBIMdxConditionalExpression, IBIMdxIfExpression {

	/**
	 * Constructor.
	 */
	public BIMdxIfExpression() {
		// default
		setSearchCondition(null);
		// default
		setTruePart(null);
		// default
		setFalsePart(null);
	}

	// -------------------------------------------

	public void setParameters(IBIMdxSearchCondition searchCondition, IBIMdxTruePart truePart, IBIMdxFalsePart falsePart) {
		// Storing order is free; the output order is fixed by getExpression as condition, true
		// part, false part.
		setSearchCondition(searchCondition);
		setTruePart(truePart);
		setFalsePart(falsePart);
	}

	// -------------------------------------------

	/**
	 * Holds value of property SearchCondition
	 */
	private IBIMdxSearchCondition searchCondition = null;

	/**
	 * Setter for property SearchCondition.
	 * @param value New value of property SearchCondition.
	 */
	public boolean setSearchCondition(final IBIMdxSearchCondition value) {
		// set it
		this.searchCondition = value;
		return true;
	}

	/**
	 * Getter for property SearchCondition.
	 * @return Value of property SearchCondition.
	 */
	public IBIMdxSearchCondition getSearchCondition() {
		return this.searchCondition;
	}

	// -------------------------------------------

	/**
	 * Holds value of property TruePart
	 */
	private IBIMdxTruePart truePart = null;

	/**
	 * Setter for property TruePart.
	 * @param value New value of property TruePart.
	 */
	public boolean setTruePart(final IBIMdxTruePart value) {
		// set it
		this.truePart = value;
		return true;
	}

	/**
	 * Getter for property TruePart.
	 * @return Value of property TruePart.
	 */
	public IBIMdxTruePart getTruePart() {
		return this.truePart;
	}

	// -------------------------------------------

	/**
	 * Holds value of property FalsePart
	 */
	private IBIMdxFalsePart falsePart = null;

	/**
	 * Setter for property FalsePart.
	 * @param value New value of property FalsePart.
	 */
	public boolean setFalsePart(final IBIMdxFalsePart value) {
		// set it
		this.falsePart = value;
		return true;
	}

	/**
	 * Getter for property FalsePart.
	 * @return Value of property FalsePart.
	 */
	public IBIMdxFalsePart getFalsePart() {
		return this.falsePart;
	}

	// -------------------------------------------

	/**
	 * Get the expression string.
	 * @return The expression.
	 */
	public StringBuffer getExpression() {
		// The condition's buffer gets "IIF(" inserted at its start and the parts appended, giving
		// "IIF(c, t, f)". All three parts must be set, since none is checked for null.
		return getSearchCondition().getExpression()
								.insert(0, "IIF(")
									.append(", ")
									.append(getTruePart().getExpression())
									.append(", ")
									.append(getFalsePart().getExpression())
									.append(")");
	}

}

// eof

package com.sap.ip.bi.sdk.dac.olap.mdx.model.cond;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * <code>&lt;search condition&gt; ::= 
 * 						&lt;search condition&gt; OR &lt;boolean term&gt; 
 * 					|	&lt;search condition&gt; XOR &lt;boolean term&gt;</code>
 *
 */

public final class BIMdxSearchConditionBySrchcBool implements IBIMdxExpression, IBIMdxSearchCondition, IBIMdxSearchConditionBySrchcBool {

	/**
	 * Constructor.
	 */
	public BIMdxSearchConditionBySrchcBool() {
		// default
		setSearchCondition(null);
		// default
		setXor(false);
		// default
		setBooleanTerm(null);
	}

	// -------------------------------------------

	public void setParameters(IBIMdxSearchCondition searchCondition, boolean xor, IBIMdxBooleanTerm booleanTerm) {
		setSearchCondition(searchCondition);
		// Defaults to false, so the constructor renders OR unless this is changed.
		setXor(xor);
		setBooleanTerm(booleanTerm);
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
	 * Holds value of property Xor
	 */
	private boolean xor = false;

	/**
	 * Setter for property Xor.
	 * @param value New value of property Xor.
	 */
	public boolean setXor(final boolean value) {
		// set it
		this.xor = value;
		return true;
	}

	/**
	 * Getter for property Xor.
	 * @return Value of property Xor.
	 */
	public boolean isXor() {
		return this.xor;
	}

	// -------------------------------------------

	/**
	 * Holds value of property BooleanTerm
	 */
	private IBIMdxBooleanTerm booleanTerm = null;

	/**
	 * Setter for property BooleanTerm.
	 * @param value New value of property BooleanTerm.
	 */
	public boolean setBooleanTerm(final IBIMdxBooleanTerm value) {
		// set it
		this.booleanTerm = value;
		return true;
	}

	/**
	 * Getter for property BooleanTerm.
	 * @return Value of property BooleanTerm.
	 */
	public IBIMdxBooleanTerm getBooleanTerm() {
		return this.booleanTerm;
	}

	// -------------------------------------------

	/**
	 * Get the expression string.
	 * @return The expression.
	 */
	public StringBuffer getExpression() {
		// The search condition and the term must both be set; only the operator is optional in
		// effect. The xor flag selects " XOR ", otherwise " OR ", each with spaces on both sides.
		// Example: "a OR b", or "a XOR b" when xor is true.
		return getSearchCondition().getExpression()
								.append(new StringBuffer(isXor() ? " XOR " : " OR "))
								.append(getBooleanTerm().getExpression());
	}

}

// eof

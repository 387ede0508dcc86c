package com.sap.ip.bi.sdk.dac.olap.mdx.model.cond;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * <code>&lt;boolean term&gt; ::= 
 * 						&lt;boolean term&gt; AND &lt;boolean factor&gt;
 * 					|	&lt;boolean factor&gt;</code>.
 * 
 * We need to provide means for "boolean term" to appear before "boolean factor"
 * although for the getExpression() we need the inverse output, so we need to do
 * some string inserting in getExpression() -- see below.
 *
 */

public final class BIMdxBooleanTerm implements IBIMdxExpression, IBIMdxSearchCondition, IBIMdxBooleanTerm {

	/**
	 * Constructor.
	 */
	public BIMdxBooleanTerm() {
		// default
		setBooleanTerm(null);
		// default
		setBooleanFactor(null);
	}

	// -------------------------------------------

	public void setParameters(IBIMdxBooleanTerm booleanTerm, IBIMdxBooleanFactor booleanFactor) {
		// A null term makes this a single-factor term with no AND.
		setBooleanTerm(booleanTerm);
		setBooleanFactor(booleanFactor);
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
	 * Holds value of property BooleanFactor
	 */
	private IBIMdxBooleanFactor booleanFactor = null;

	/**
	 * Setter for property BooleanFactor.
	 * @param value New value of property BooleanFactor.
	 */
	public boolean setBooleanFactor(final IBIMdxBooleanFactor value) {
		// set it
		this.booleanFactor = value;
		return true;
	}

	/**
	 * Getter for property BooleanFactor.
	 * @return Value of property BooleanFactor.
	 */
	public IBIMdxBooleanFactor getBooleanFactor() {
		return this.booleanFactor;
	}

	// -------------------------------------------

	/**
	 * Get the expression string.
	 * @return The expression.
	 */
	public StringBuffer getExpression() {
		
		// The factor must be set; the term may be null, in which case the output is the factor
		// alone.
		StringBuffer expr = getBooleanFactor().getExpression();
		// add boolean term
		if (getBooleanTerm() != null) {
			// The text is built by inserting at position 0, so " AND " must go in before the term
			// text to end up between them. Example: factor "b", then " AND b", then "a AND b".
			expr.insert(0, " AND ");
			// Recursing into the left term yields left-nested chains such as "a AND b AND c".
			expr.insert(0, getBooleanTerm().getExpression());
		}
		
		return expr;
	}

}

// eof

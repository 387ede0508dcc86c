package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * <code>&lt;approximate numeric literal&gt; ::= &lt;mantissa&gt;E&lt;exponent&gt;</code>.
 *
 */

final public class BIMdxApproximateNumericLiteral implements IBIMdxExpression, IBIMdxUnsignedNumericLiteral, IBIMdxApproximateNumericLiteral {

	/**
	 * Constructor.
	 */
	public BIMdxApproximateNumericLiteral() {
		// default
		setMantissa(null);
		// default
		setExponent(null);
	}

	// -------------------------------------------

	public void setParameters(IBIMdxMantissa mantissa, IBIMdxExponent exponent) {
		// Both parts are needed for getExpression; neither is checked here.
		setMantissa(mantissa);
		setExponent(exponent);
	}

	// -------------------------------------------

	/**
	 * Holds value of property Mantissa
	 */
	private IBIMdxMantissa mantissa = null;

	/**
	 * Setter for property Mantissa.
	 * @param value New value of property Mantissa.
	 */
	public boolean setMantissa(final IBIMdxMantissa value) {
		// set it
		this.mantissa = value;
		return true;
	}

	/**
	 * Getter for property Mantissa.
	 * @return Value of property Mantissa.
	 */
	public IBIMdxMantissa getMantissa() {
		return this.mantissa;
	}

	// -------------------------------------------

	/**
	 * Holds value of property Exponent
	 */
	private IBIMdxExponent exponent = null;

	/**
	 * Setter for property Exponent.
	 * @param value New value of property Exponent.
	 */
	public boolean setExponent(final IBIMdxExponent value) {
		// set it
		this.exponent = value;
		return true;
	}

	/**
	 * Getter for property Exponent.
	 * @return Value of property Exponent.
	 */
	public IBIMdxExponent getExponent() {
		return this.exponent;
	}

	// -------------------------------------------

	/**
	 * Get the expression string.
	 * @return The expression.
	 */
	public StringBuffer getExpression() {
		// Mantissa and exponent are joined by a bare "E" with no spaces, e.g. "1.5" and "3" give
		// "1.5E3". Both must be set before this is called.
		return getMantissa().getExpression().append("E").append(getExponent().getExpression());
	}

}

// eof

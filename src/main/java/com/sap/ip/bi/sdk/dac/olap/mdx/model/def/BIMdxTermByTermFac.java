package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * <code>&lt;term&gt; ::= 
 *                           &lt;term&gt; * 
 *                           &lt;factor&gt; 
 *                       &nl; | &lt;term&gt; / 
 *                           &lt;factor&gt; 
 *                       | &lt;factor&gt;</code>.
 */

public final class BIMdxTermByTermFac implements IBIMdxExpression, IBIMdxTerm, IBIMdxTermByTermFac {

	/**
	 * Constructor.
	 */
	public BIMdxTermByTermFac() {
		// default
		setTerm(null);
		// default
		setSolidus(false);
		// default
		setFactor(null);
	}

	// -------------------------------------------

	public void setParameters(IBIMdxTerm term, boolean solidus, IBIMdxFactor factor) {
		setTerm(term);
		// False by default, so multiplication is rendered unless this is changed.
		setSolidus(solidus);
		setFactor(factor);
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
	 * Holds value of property Solidus
	 */
	private boolean solidus = false;

	/**
	 * Setter for property Solidus.
	 * @param value New value of property Solidus.
	 */
	public boolean setSolidus(final boolean value) {
		// set it
		this.solidus = value;
		return true;
	}

	/**
	 * Getter for property Solidus.
	 * @return Value of property Solidus.
	 */
	public boolean isSolidus() {
		return this.solidus;
	}

	// -------------------------------------------

	/**
	 * Holds value of property Factor
	 */
	private IBIMdxFactor factor = null;

	/**
	 * Setter for property Factor.
	 * @param value New value of property factor.
	 */
	public boolean setFactor(final IBIMdxFactor value) {
		// set it
		this.factor = value;
		return true;
	}

	/**
	 * Getter for property Factor.
	 * @return Value of property Factor.
	 */
	public IBIMdxFactor getFactor() {
		return this.factor;
	}

	// -------------------------------------------

	/**
	 * Get the expression string.
	 * @return The expression.
	 */
	public StringBuffer getExpression() {
		// The solidus flag picks " / ", otherwise " * ". Example: "a" and "b" give "a * b", or "a
		// / b" when solidus is set. Term and factor must both be set.
		return getTerm().getExpression()
								.append(isSolidus() ? " / " : " * ")
								.append(getFactor().getExpression());
	}

}

// eof

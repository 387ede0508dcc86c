package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * <code>&lt;string value expression&gt; ::= 
 *                           &lt;string value expression&gt; || 
 *                           &lt;value expression primary&gt; 
 *                       &nl; | &lt;value expression primary&gt; </code>
 */

public final class BIMdxStringValueExpressionByStrvxConc implements IBIMdxExpression, IBIMdxStringValueExpression, IBIMdxStringValueExpressionByStrvxConc {

	/**
	 * Constructor.
	 */
	public BIMdxStringValueExpressionByStrvxConc() {
		// default
		setStringValueExpression(null);
		// default
		setValueExpressionPrimary(null);
	}

	// -------------------------------------------

	public void setParameters(IBIMdxStringValueExpression stringValueExpression, IBIMdxValueExpressionPrimary valueExpressionPrimary) {
		// Left nesting through the string value expression gives chains like "a || b || c".
		setStringValueExpression(stringValueExpression);
		setValueExpressionPrimary(valueExpressionPrimary);
	}
	
	// -------------------------------------------

	/**
	 * Holds value of property StringValueExpression
	 */
	private IBIMdxStringValueExpression stringValueExpression = null;

	/**
	 * Setter for property StringValueExpression.
	 * @param value New value of property StringValueExpression.
	 */
	public boolean setStringValueExpression(final IBIMdxStringValueExpression value) {
		// set it
		this.stringValueExpression = value;
		return true;
	}

	/**
	 * Getter for property StringValueExpression.
	 * @return Value of property StringValueExpression.
	 */
	public IBIMdxStringValueExpression getStringValueExpression() {
		return this.stringValueExpression;
	}

	// -------------------------------------------

	/**
	 * Holds value of property ValueExpressionPrimary
	 */
	private IBIMdxValueExpressionPrimary valueExpressionPrimary = null;

	/**
	 * Setter for property ValueExpressionPrimary.
	 * @param value New value of property ValueExpressionPrimary.
	 */
	public boolean setValueExpressionPrimary(final IBIMdxValueExpressionPrimary value) {
		// set it
		this.valueExpressionPrimary = value;
		return true;
	}

	/**
	 * Getter for property ValueExpressionPrimary.
	 * @return Value of property ValueExpressionPrimary.
	 */
	public IBIMdxValueExpressionPrimary getValueExpressionPrimary() {
		return this.valueExpressionPrimary;
	}

	// -------------------------------------------

	/**
	 * Get the expression string.
	 * @return The expression.
	 */
	public StringBuffer getExpression() {
		// The two operands are joined with " || ", so "a" and "b" give "a || b". Both must be set
		// before this is called.
		return getStringValueExpression().getExpression()
								.append(" || ")
								.append(getValueExpressionPrimary().getExpression());
	}

}

// eof

package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxSearchCondition;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * <code>&lt;searched when clause&gt; ::=
 *                       WHEN &lt;search condition&gt;
 *                       THEN &lt;result&gt;</code>
 *
 */

public final class BIMdxSearchedWhenClause implements IBIMdxExpression, IBIMdxSearchedWhenClause {

	/**
	 * Constructor.
	 */
	public BIMdxSearchedWhenClause() {
		// default
		setSearchCondition(null);
		// default
		setResult(null);
	}

	// -------------------------------------------

	public void setParameters(IBIMdxSearchCondition searchCondition, IBIMdxResult result) {
		// Both parts are read unchecked in getExpression.
		setSearchCondition(searchCondition);
		setResult(result);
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
		// Inserting "WHEN " at position 0 and appending " THEN " and the result gives "WHEN c THEN
		// r". Both parts must be set.
		return getSearchCondition().getExpression()
								.insert(0, "WHEN ")
									.append(" THEN ")
									.append(getResult().getExpression());
	}

}

// eof

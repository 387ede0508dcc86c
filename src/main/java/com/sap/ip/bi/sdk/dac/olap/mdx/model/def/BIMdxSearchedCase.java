package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <code>&lt;searched CASE&gt; ::=
 *                       CASE
 *                       { &lt;searched when clause&gt; }...
 *                       [ &lt;else clause&gt; ]
 *                       END</code>
 */

public final class BIMdxSearchedCase implements IBIMdxExpression, IBIMdxCaseExpression, IBIMdxSearchedCase {

	/**
	 * Constructor.
	 */
	public BIMdxSearchedCase() {
		// default
		setElseClause(null);
	}

	// -------------------------------------------

	public void setParameters(List searchedWhenClause, IBIMdxElseClause elseClause) {
		// The list is stored as is, so later changes by the caller show up in the output.
		setSearchedWhenClause(searchedWhenClause);
		setElseClause(elseClause);
	}

	// -------------------------------------------

	/**
	 * Holds value of property SearchedWhenClause
	 */
	private List searchedWhenClause = new ArrayList();

	/**
	 * Setter for property SearchedWhenClause.
	 * @param entries New value of property SearchedWhenClause.
	 */
	public boolean setSearchedWhenClause(final List entries) {
		// set it
		this.searchedWhenClause = entries;
		return true;
	}

	/**
	 * Getter for property SearchedWhenClause.
	 * @return List of entries for property SearchedWhenClause.
	 */
	public List getSearchedWhenClause() {
		return this.searchedWhenClause;
	}

	/**
	 * Add an entry for property SearchedWhenClause.
	 * @param entries The entry for property SearchedWhenClause.
	 */
	public boolean addSearchedWhenClause(final IBIMdxSearchedWhenClause entries) {
		// add it
		this.searchedWhenClause.add(entries);
		return true;
	}

	/**
	 * Remove an entry for property SearchedWhenClause.
	 * @param entries The entry for property SearchedWhenClause.
	 */
	public boolean removeSearchedWhenClause(final IBIMdxSearchedWhenClause entries) {
		// remove it
		this.searchedWhenClause.remove(entries);
		return true;
	}

	// -------------------------------------------

	/**
	 * Holds value of property ElseClause
	 */
	private IBIMdxElseClause elseClause = null;

	/**
	 * Setter for property ElseClause.
	 * @param value New value of property ElseClause.
	 */
	public boolean setElseClause(final IBIMdxElseClause value) {
		// set it
		this.elseClause = value;
		return true;
	}

	/**
	 * Getter for property ElseClause.
	 * @return Value of property ElseClause.
	 */
	public IBIMdxElseClause getElseClause() {
		return this.elseClause;
	}

	// -------------------------------------------

	/**
	 * Get the expression string.
	 * @return The expression.
	 */
	public StringBuffer getExpression() {
		// The first clause's buffer becomes the result, with "CASE " inserted before it. Each
		// later clause is joined with one space.
		Iterator iterator = getSearchedWhenClause().iterator();
		StringBuffer expr = null;
		boolean atLeastOnce = false;
		while (iterator.hasNext()) {
			if (atLeastOnce) {
				expr.append(" ").append(((IBIMdxSearchedWhenClause)iterator.next()).getExpression());
			} else {
				// The result stays null until this branch runs, so the list needs at least one
				// clause before the else clause and " END" are appended.
				expr = ((IBIMdxSearchedWhenClause)iterator.next()).getExpression();
				expr.insert(0, "CASE ");
				atLeastOnce = true;
			}
		}
		// The else clause is optional and written only when set. Example: "CASE WHEN x THEN 1 ELSE
		// 0 END".
		if (getElseClause() != null) {
			expr.append(" ").append(getElseClause().getExpression());
		}
		expr.append(" END");
		return expr;
	}

}

// eof

package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * "Returns the first in a list of two or more expressions that is not
 * empty, or null if all the expressions are either empty or null."
 * <code>&lt;COALESCEEMPTY&gt; ::=
 *                       COALESCEEMPTY (
 *                       	&lt;value expression&gt;
 *                      	{, &lt;value expression&gt;}... ) </code>
 */

public final class BIMdxCoalesceEmpty implements IBIMdxExpression, IBIMdxCaseExpression, IBIMdxCoalesceEmpty {

	/**
	 * The given list is stored as is, so later changes by the caller show up here, and a null list
	 * makes add, remove and getExpression fail.
	 */
	public void setParameters(List valueExpression) {
		setValueExpression(valueExpression);
	}

	// -------------------------------------------

	/**
	 * Holds value of property ValueExpression
	 */
	private List valueExpression = new ArrayList();

	/**
	 * Setter for property ValueExpression.
	 * @param entries New value of property ValueExpression.
	 */
	public boolean setValueExpression(final List entries) {
		// set it
		this.valueExpression = entries;
		return true;
	}

	/**
	 * Getter for property ValueExpression.
	 * @return List of entries for property ValueExpression.
	 */
	public List getValueExpression() {
		return this.valueExpression;
	}

	/**
	 * Add an entry for property ValueExpression.
	 * @param entries The entry for property ValueExpression.
	 */
	public boolean addValueExpression(final IBIMdxValueExpression entries) {
		// add it
		this.valueExpression.add(entries);
		return true;
	}

	/**
	 * Remove an entry for property ValueExpression.
	 * @param entries The entry for property ValueExpression.
	 */
	public boolean removeValueExpression(final IBIMdxValueExpression entries) {
		// remove it
		this.valueExpression.remove(entries);
		return true;
	}

	// -------------------------------------------

	/**
	 * Get the expression string.
	 * @return The expression.
	 */
	public StringBuffer getExpression() {
		// Entries are cast to IBIMdxValueExpression, so any other element type in the list throws
		// ClassCastException here.
		Iterator iterator = getValueExpression().iterator();
		StringBuffer expr = new StringBuffer();
		expr.append("COALESCEEMPTY (");
		// The first entry is written without a leading separator; every later one gets ", ".
		// Example: a, b gives "COALESCEEMPTY (a, b)".
		boolean atLeastOnce = false;
		while (iterator.hasNext()) {
			if (atLeastOnce) {
				expr.append(", ").append(((IBIMdxValueExpression)iterator.next()).getExpression());
			} else {
				expr.append(((IBIMdxValueExpression)iterator.next()).getExpression());
				atLeastOnce = true;
			}
		}
		// With an empty list the output is "COALESCEEMPTY ()".
		expr.append(")");
		return expr;
	}

}

// eof

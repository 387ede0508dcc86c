package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <code>&lt;simple CASE&gt; ::=
 *                      CASE &lt;case operand&gt;
 *                      { &lt;simple when clause&gt; }...
 *                      [ &lt;else clause&gt; ]
 *                      END</code>
 */

public final class BIMdxSimpleCase implements IBIMdxExpression, IBIMdxCaseExpression, IBIMdxSimpleCase {

	/**
	 * Constructor.
	 */
	public BIMdxSimpleCase() {
		// default
		setCaseOperand(null);
		// default
		setElseClause(null);
	}

	// -------------------------------------------

	public void setParameters(IBIMdxCaseOperand caseOperand, List simpleWhenClause, IBIMdxElseClause elseClause) {
		setCaseOperand(caseOperand);
		// The list is stored as is, and a null list makes getExpression fail.
		setSimpleWhenClause(simpleWhenClause);
		setElseClause(elseClause);
	}

	// -------------------------------------------

	/**
	 * Holds value of property CaseOperand
	 */
	private IBIMdxCaseOperand caseOperand = null;

	/**
	 * Setter for property CaseOperand.
	 * @param value New value of property CaseOperand.
	 */
	public boolean setCaseOperand(final IBIMdxCaseOperand value) {
		// set it
		this.caseOperand = value;
		return true;
	}

	/**
	 * Getter for property CaseOperand.
	 * @return Value of property CaseOperand.
	 */
	public IBIMdxCaseOperand getCaseOperand() {
		return this.caseOperand;
	}

	// -------------------------------------------

	/**
	 * Holds value of property SimpleWhenClause
	 */
	private List simpleWhenClause = new ArrayList();

	/**
	 * Setter for property SimpleWhenClause.
	 * @param entries New value of property SimpleWhenClause.
	 */
	public boolean setSimpleWhenClause(final List entries) {
		// set it
		this.simpleWhenClause = entries;
		return true;
	}

	/**
	 * Getter for property SimpleWhenClause.
	 * @return List of entries for property SimpleWhenClause.
	 */
	public List getSimpleWhenClause() {
		return this.simpleWhenClause;
	}

	/**
	 * Add an entry for property SimpleWhenClause.
	 * @param entries The entry for property SimpleWhenClause.
	 */
	public boolean addSimpleWhenClause(final IBIMdxSimpleWhenClause entries) {
		// add it
		this.simpleWhenClause.add(entries);
		return true;
	}

	/**
	 * Remove an entry for property SimpleWhenClause.
	 * @param entries The entry for property SimpleWhenClause.
	 */
	public boolean removeSimpleWhenClause(final IBIMdxSimpleWhenClause entries) {
		// remove it
		this.simpleWhenClause.remove(entries);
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
		// The case operand is required and starts the output as "CASE operand". Unlike the
		// searched form, an empty clause list still renders, as "CASE operand END".
		StringBuffer expr = getCaseOperand().getExpression();
		expr.insert(0, "CASE ");
		Iterator iterator = getSimpleWhenClause().iterator();
		while (iterator.hasNext()) {
			// Each clause is preceded by one space and cast to IBIMdxSimpleWhenClause; other
			// element types throw ClassCastException.
			expr.append(" ").append(((IBIMdxSimpleWhenClause)iterator.next()).getExpression());
		}
		// The else clause is optional. Example: "CASE x WHEN 1 THEN a ELSE b END".
		if (getElseClause() != null) {
			expr.append(" ").append(getElseClause().getExpression());
		}
		expr.append(" END");
		return expr;
	}

}

// eof

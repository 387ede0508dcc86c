/*
 * Collects variable entries in the order they are added and renders the body of the SAP VARIABLES
 * clause by joining each entry's text with line breaks.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.var;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The entries of the SAP VARIABLES clause, one a line.
 */
public final class BIMdxSapVariableSpecification implements IBIMdxExpression,
		IBIMdxSapVariableSpecification {

	public BIMdxSapVariableSpecification() {
	}

	private List sapSingleVariableSpecification = new ArrayList();

	/**
	 * Returns the field itself, so entries added through this list also show up in the rendered
	 * text.
	 */
	public List getSapSingleVariableSpecification() {
		return this.sapSingleVariableSpecification;
	}

	public boolean addSapSingleVariableSpecification(final IBIMdxSapSingleVariableSpecification entries) {
		this.sapSingleVariableSpecification.add(entries);
		return true;
	}

	public StringBuffer getExpression() {
		final StringBuffer expr = new StringBuffer();
		// Writes a newline only between entries, so three entries give three lines with no
		// trailing break and an empty list gives empty text. Each element must be an
		// IBIMdxSapSingleVariableSpecification, or the cast fails.
		for (final Iterator iterator = getSapSingleVariableSpecification().iterator(); iterator.hasNext();) {
			expr.append(((IBIMdxSapSingleVariableSpecification) iterator.next()).getExpression());
			if (iterator.hasNext()) {
				expr.append("\n");
			}
		}
		return expr;
	}
}

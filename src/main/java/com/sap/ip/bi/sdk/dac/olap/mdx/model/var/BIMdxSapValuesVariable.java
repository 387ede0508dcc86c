package com.sap.ip.bi.sdk.dac.olap.mdx.model.var;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxCompOp;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A member or numeric variable with its values (members or value expressions).
 */
public abstract class BIMdxSapValuesVariable implements IBIMdxExpression, IBIMdxSapSingleVariableSpecification {

	private String name = null;

	private boolean including = false;

	private IBIMdxCompOp compOp = null;

	private List values = new ArrayList();

	public void setParameters(final String name, final boolean including, final IBIMdxCompOp compOp,
			final List values) {
		this.name = name;
		this.including = including;
		this.compOp = compOp;
		// The list is stored as passed, not copied, so later changes by the caller show up when it
		// is rendered. A null list fails when it is rendered.
		this.values = values;
	}

	public StringBuffer getExpression() {
		// For example [V] INCLUDING = [M].[1], or [V] INCLUDING [M].[1]:[M].[5] for an interval,
		// which has no operator.
		final StringBuffer expr = new StringBuffer(name);
		expr.append(including ? " INCLUDING " : " EXCLUDING ");
		if (compOp != null) {
			expr.append(compOp.getExpression()).append(" ");
		}
		// Values are joined with colons, so two values form an interval. A single value is written
		// alone, and an empty list writes nothing after the keyword and operator.
		for (final Iterator iterator = values.iterator(); iterator.hasNext();) {
			expr.append(((IBIMdxExpression) iterator.next()).getExpression());
			if (iterator.hasNext()) {
				expr.append(":");
			}
		}
		return expr;
	}
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.var;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxCompOp;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A numeric variable with its values.
 */
public final class BIMdxSapNumericVariable implements IBIMdxExpression, IBIMdxSapSingleVariableSpecification,
		IBIMdxSapNumericVariable {

	public BIMdxSapNumericVariable() {
		setName(null);
		setIncluding(false);
		setCompOp(null);
	}

	public void setParameters(final String name, final boolean including, final IBIMdxCompOp compOp,
			final List valueExpression) {
		setName(name);
		setIncluding(including);
		setCompOp(compOp);
		setValueExpression(valueExpression);
	}

	private String name = null;

	public boolean setName(final String value) {
		this.name = value;
		return true;
	}

	public String getName() {
		return this.name;
	}

	private boolean including = false;

	public boolean setIncluding(final boolean value) {
		this.including = value;
		return true;
	}

	public boolean isIncluding() {
		return this.including;
	}

	private IBIMdxCompOp compOp = null;

	public boolean setCompOp(final IBIMdxCompOp value) {
		this.compOp = value;
		return true;
	}

	public IBIMdxCompOp getCompOp() {
		return this.compOp;
	}

	private List valueExpression = new ArrayList();

	public boolean setValueExpression(final List entries) {
		this.valueExpression = entries;
		return true;
	}

	public List getValueExpression() {
		return this.valueExpression;
	}

	public StringBuffer getExpression() {
		// For example [V] INCLUDING = [M].[1], or [V] INCLUDING [M].[1]:[M].[5] for an interval,
		// which has no operator.
		final StringBuffer expr = new StringBuffer(getName());
		expr.append(isIncluding() ? " INCLUDING " : " EXCLUDING ");
		if (getCompOp() != null) {
			expr.append(getCompOp().getExpression()).append(" ");
		}
		for (final Iterator iterator = getValueExpression().iterator(); iterator.hasNext();) {
			expr.append(((IBIMdxValueExpression) iterator.next()).getExpression());
			if (iterator.hasNext()) {
				expr.append(":");
			}
		}
		return expr;
	}
}

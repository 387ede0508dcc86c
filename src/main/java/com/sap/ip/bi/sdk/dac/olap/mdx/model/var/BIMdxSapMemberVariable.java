package com.sap.ip.bi.sdk.dac.olap.mdx.model.var;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.cond.IBIMdxCompOp;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A member variable with its members.
 */
public final class BIMdxSapMemberVariable implements IBIMdxExpression, IBIMdxSapSingleVariableSpecification,
		IBIMdxSapMemberVariable {

	public BIMdxSapMemberVariable() {
		setName(null);
		setIncluding(false);
		setCompOp(null);
	}

	public void setParameters(final String name, final boolean including, final IBIMdxCompOp compOp,
			final List member) {
		setName(name);
		setIncluding(including);
		setCompOp(compOp);
		setMember(member);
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

	private List member = new ArrayList();

	public boolean setMember(final List entries) {
		this.member = entries;
		return true;
	}

	public List getMember() {
		return this.member;
	}

	public StringBuffer getExpression() {
		// For example [V] INCLUDING = [M].[1], or [V] INCLUDING [M].[1]:[M].[5] for an interval,
		// which has no operator.
		final StringBuffer expr = new StringBuffer(getName());
		expr.append(isIncluding() ? " INCLUDING " : " EXCLUDING ");
		if (getCompOp() != null) {
			expr.append(getCompOp().getExpression()).append(" ");
		}
		for (final Iterator iterator = getMember().iterator(); iterator.hasNext();) {
			expr.append(((IBIMdxMember) iterator.next()).getExpression());
			if (iterator.hasNext()) {
				expr.append(":");
			}
		}
		return expr;
	}
}

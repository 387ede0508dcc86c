/*
 * Renders a list of members as a tuple (m1, m2, ...), using parentheses rather than the braces of
 * the set lists. Members are added one at a time or set as a whole list.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Renders a list of members in parentheses: (member, member).
 */
public final class BIMdxTupleByMemc implements IBIMdxExpression, IBIMdxTuple,
		IBIMdxTupleByMemc {

	public BIMdxTupleByMemc() {
	}

	public void setParameters(final List member) {
		setMember(member);
	}

	private List member = new ArrayList();

	/**
	 * Holds the given list itself rather than a copy, so the caller and this tuple share it.
	 */
	public boolean setMember(final List entries) {
		this.member = entries;
		return true;
	}

	public List getMember() {
		return this.member;
	}

	public boolean addMember(final IBIMdxMember entries) {
		this.member.add(entries);
		return true;
	}

	public StringBuffer getExpression() {
		final StringBuffer expr = new StringBuffer("(");
		// Members A and B give (A, B), and an empty list gives ().
		for (final Iterator iterator = getMember().iterator(); iterator.hasNext();) {
			// Each entry must be an IBIMdxMember, or the cast throws ClassCastException.
			expr.append(((IBIMdxMember) iterator.next()).getExpression());
			if (iterator.hasNext()) {
				expr.append(", ");
			}
		}
		expr.append(")");
		return expr;
	}
}

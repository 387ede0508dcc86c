/*
 * Represents a LASTPERIODS call taking an index and an optional member and renders it as MDX text.
 * Unlike the set functions here, its first argument is the index rather than a set.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

public final class BIMdxSvxLastPeriods implements IBIMdxExpression, IBIMdxSetValueExpression, IBIMdxSvxLastPeriods {

	public BIMdxSvxLastPeriods() {
		setIndex(null);
		setMember(null);
	}

	public void setParameters(final IBIMdxIndex index, final IBIMdxMember member) {
		setIndex(index);
		setMember(member);
	}

	private IBIMdxIndex index = null;

	public boolean setIndex(final IBIMdxIndex value) {
		this.index = value;
		return true;
	}

	public IBIMdxIndex getIndex() {
		return this.index;
	}

	private IBIMdxMember member = null;

	public boolean setMember(final IBIMdxMember value) {
		this.member = value;
		return true;
	}

	public IBIMdxMember getMember() {
		return this.member;
	}

	/**
	 * The index must be set, as its buffer receives the function name; a null index throws
	 * NullPointerException. The member and its comma are added only when present, e.g.
	 * LASTPERIODS(3) or LASTPERIODS(3, m).
	 */
	public StringBuffer getExpression() {
		final StringBuffer expr = getIndex().getExpression();
		expr.insert(0, "LASTPERIODS("); //$NON-NLS-1$
		if (getMember() != null) {
			expr.append(", "); //$NON-NLS-1$
			expr.append(getMember().getExpression());
		}
		expr.append(")"); //$NON-NLS-1$
		return expr;
	}
}

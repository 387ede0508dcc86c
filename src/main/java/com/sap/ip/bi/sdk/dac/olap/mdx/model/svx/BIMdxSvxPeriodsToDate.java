/*
 * Represents a PERIODSTODATE call with an optional level and an optional member and renders it as
 * MDX text. getExpression produces it after setParameters or the setters assign them.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

public final class BIMdxSvxPeriodsToDate implements IBIMdxExpression, IBIMdxSetValueExpression,
		IBIMdxSvxPeriodsToDate {

	public BIMdxSvxPeriodsToDate() {
		setLevel(null);
		setMember(null);
	}

	public void setParameters(final IBIMdxLevel level, final IBIMdxMember member) {
		setLevel(level);
		setMember(member);
	}

	private IBIMdxLevel level = null;

	public boolean setLevel(final IBIMdxLevel value) {
		this.level = value;
		return true;
	}

	public IBIMdxLevel getLevel() {
		return this.level;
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
	 * With no level the result is always the bare PERIODSTODATE(), even if a member is set,
	 * because the member is only written after a level. With level l and member m the text is
	 * PERIODSTODATE(l, m); with l alone, PERIODSTODATE(l).
	 */
	public StringBuffer getExpression() {
		if (getLevel() != null) {
			final StringBuffer expr = getLevel().getExpression();
			expr.insert(0, "PERIODSTODATE("); //$NON-NLS-1$
			if (getMember() != null) {
				expr.append(", "); //$NON-NLS-1$
				expr.append(getMember().getExpression());
			}
			expr.append(")"); //$NON-NLS-1$
			return expr;
		} else {
			return new StringBuffer("PERIODSTODATE()");
		}
	}
}

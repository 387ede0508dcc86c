package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * Renders FUNCTION(member) for the to-date functions that differ only in their name (MTD, QTD,
 * WTD, YTD).
 */
public abstract class BIMdxSvxToDate implements IBIMdxExpression, IBIMdxSetValueExpression {

	private final String function;

	private IBIMdxMember member = null;

	protected BIMdxSvxToDate(final String function) {
		this.function = function;
	}

	public void setParameters(final IBIMdxMember member) {
		this.member = member;
	}

	/**
	 * The member must be set through setParameters first, or rendering throws a
	 * NullPointerException. For example, YTD with member [T].[M1] renders YTD([T].[M1]).
	 */
	public StringBuffer getExpression() {
		final StringBuffer expr = member.getExpression();
		expr.insert(0, function + "(");
		expr.append(")");
		return expr;
	}
}

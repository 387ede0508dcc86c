package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * Renders WTD(member).
 */
public final class BIMdxSvxWtd implements IBIMdxExpression, IBIMdxSetValueExpression,
		IBIMdxSvxWtd {

	public BIMdxSvxWtd() {
		setMember(null);
	}

	public void setParameters(final IBIMdxMember member) {
		setMember(member);
	}

	private IBIMdxMember member = null;

	public boolean setMember(final IBIMdxMember value) {
		this.member = value;
		return true;
	}

	public IBIMdxMember getMember() {
		return this.member;
	}

	public StringBuffer getExpression() {
		final StringBuffer expr = getMember().getExpression();
		expr.insert(0, "WTD(");
		expr.append(")");
		return expr;
	}
}

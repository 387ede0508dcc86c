package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * Renders QTD(member).
 */
public final class BIMdxSvxQtd implements IBIMdxExpression, IBIMdxSetValueExpression,
		IBIMdxSvxQtd {

	public BIMdxSvxQtd() {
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
		expr.insert(0, "QTD(");
		expr.append(")");
		return expr;
	}
}

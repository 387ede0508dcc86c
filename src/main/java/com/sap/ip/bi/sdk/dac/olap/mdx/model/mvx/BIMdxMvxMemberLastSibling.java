package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * Renders member.LASTSIBLING.
 */
public final class BIMdxMvxMemberLastSibling implements IBIMdxExpression, IBIMdxMemberValueExpression,
		IBIMdxMvxMemberLastSibling {

	public BIMdxMvxMemberLastSibling() {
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
		return getMember().getExpression().append(".LASTSIBLING");
	}
}

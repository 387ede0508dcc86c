/*
 * Fixes the function name PREVMEMBER, so member M renders as M.PREVMEMBER through
 * BIMdxMemberFunction.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * Renders member.PREVMEMBER.
 */
public final class BIMdxMvxMemberPrevMember extends BIMdxMemberFunction implements IBIMdxMemberValueExpression,
		IBIMdxMvxMemberPrevMember {

	public BIMdxMvxMemberPrevMember() {
		super("PREVMEMBER");
	}
}

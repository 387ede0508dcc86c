/*
 * Fixes the function name NEXTMEMBER, so member M renders as M.NEXTMEMBER through
 * BIMdxMemberFunction.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * Renders member.NEXTMEMBER.
 */
public final class BIMdxMvxMemberNextMember extends BIMdxMemberFunction implements IBIMdxMemberValueExpression,
		IBIMdxMvxMemberNextMember {

	public BIMdxMvxMemberNextMember() {
		super("NEXTMEMBER");
	}
}

/*
 * Fixes the function name FIRSTSIBLING, so member M renders as M.FIRSTSIBLING through
 * BIMdxMemberFunction.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * Renders member.FIRSTSIBLING.
 */
public final class BIMdxMvxMemberFirstSibling extends BIMdxMemberFunction implements IBIMdxMemberValueExpression,
		IBIMdxMvxMemberFirstSibling {

	public BIMdxMvxMemberFirstSibling() {
		super("FIRSTSIBLING");
	}
}

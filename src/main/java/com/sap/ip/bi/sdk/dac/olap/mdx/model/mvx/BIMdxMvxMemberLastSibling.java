/*
 * Fixes the function name LASTSIBLING, so member M renders as M.LASTSIBLING through
 * BIMdxMemberFunction.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * Renders member.LASTSIBLING.
 */
public final class BIMdxMvxMemberLastSibling extends BIMdxMemberFunction implements IBIMdxMemberValueExpression,
		IBIMdxMvxMemberLastSibling {

	public BIMdxMvxMemberLastSibling() {
		super("LASTSIBLING");
	}
}

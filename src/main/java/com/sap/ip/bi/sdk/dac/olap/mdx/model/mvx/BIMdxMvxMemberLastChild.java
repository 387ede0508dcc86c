/*
 * Fixes the function name LASTCHILD, so member M renders as M.LASTCHILD through
 * BIMdxMemberFunction.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * Renders member.LASTCHILD.
 */
public final class BIMdxMvxMemberLastChild extends BIMdxMemberFunction implements IBIMdxMemberValueExpression,
		IBIMdxMvxMemberLastChild {

	public BIMdxMvxMemberLastChild() {
		super("LASTCHILD");
	}
}

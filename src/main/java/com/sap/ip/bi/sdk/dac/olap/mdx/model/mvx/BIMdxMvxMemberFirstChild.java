/*
 * Fixes the function name FIRSTCHILD, so member M renders as M.FIRSTCHILD through
 * BIMdxMemberFunction.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * Renders member.FIRSTCHILD.
 */
public final class BIMdxMvxMemberFirstChild extends BIMdxMemberFunction implements IBIMdxMemberValueExpression,
		IBIMdxMvxMemberFirstChild {

	public BIMdxMvxMemberFirstChild() {
		super("FIRSTCHILD");
	}
}

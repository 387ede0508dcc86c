/*
 * Fixes the function name PARENT, so member M renders as M.PARENT through BIMdxMemberFunction.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

/**
 * Renders member.PARENT.
 */
public final class BIMdxMvxMemberParent extends BIMdxMemberFunction implements IBIMdxMemberValueExpression,
		IBIMdxMvxMemberParent {

	public BIMdxMvxMemberParent() {
		super("PARENT");
	}
}

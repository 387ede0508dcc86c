/*
 * Set node for a member's children, with member handling and rendering inherited from
 * BIMdxMemberFunction under the name CHILDREN.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx.BIMdxMemberFunction;

/**
 * Renders member.CHILDREN.
 */
public final class BIMdxSvxMemberChildren extends BIMdxMemberFunction implements IBIMdxSetValueExpression,
		IBIMdxSvxMemberChildren {

	public BIMdxSvxMemberChildren() {
		super("CHILDREN");
	}
}

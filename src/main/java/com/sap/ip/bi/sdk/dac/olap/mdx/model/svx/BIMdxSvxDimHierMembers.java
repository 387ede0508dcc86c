/*
 * Builds the set of all members of a dimension or hierarchy by appending .MEMBERS to that node's
 * text.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxDimHier;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * Renders dimension.MEMBERS or hierarchy.MEMBERS.
 */
public final class BIMdxSvxDimHierMembers implements IBIMdxExpression, IBIMdxSetValueExpression,
		IBIMdxSvxDimHierMembers {

	public BIMdxSvxDimHierMembers() {
		setDimHier(null);
	}

	public void setParameters(final IBIMdxDimHier dimHier) {
		setDimHier(dimHier);
	}

	private IBIMdxDimHier dimHier = null;

	public boolean setDimHier(final IBIMdxDimHier value) {
		this.dimHier = value;
		return true;
	}

	public IBIMdxDimHier getDimHier() {
		return this.dimHier;
	}

	/**
	 * The dimension or hierarchy must be set first, because the constructor leaves it null; a node
	 * rendering [Product] gives [Product].MEMBERS.
	 */
	public StringBuffer getExpression() {
		return getDimHier().getExpression().append(".MEMBERS");
	}
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxText;

/**
 * The name of a calculated member, rendered as given.
 */
public final class BIMdxMemberName extends BIMdxText implements IBIMdxMemberName {

	/**
	 * Returns the same text that is rendered, unchanged.
	 */
	public String getIdentifier() {
		return text;
	}
}

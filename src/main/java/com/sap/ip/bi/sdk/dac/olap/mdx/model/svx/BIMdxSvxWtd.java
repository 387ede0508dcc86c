/*
 * Names the to-date function WTD; BIMdxSvxToDate holds the member and renders it.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * Renders WTD(member).
 */
public final class BIMdxSvxWtd extends BIMdxSvxToDate implements IBIMdxSvxWtd {

	public BIMdxSvxWtd() {
		super("WTD");
	}
}

/*
 * Names the to-date function YTD; BIMdxSvxToDate holds the member and renders it.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * Renders YTD(member).
 */
public final class BIMdxSvxYtd extends BIMdxSvxToDate implements IBIMdxSvxYtd {

	public BIMdxSvxYtd() {
		super("YTD");
	}
}

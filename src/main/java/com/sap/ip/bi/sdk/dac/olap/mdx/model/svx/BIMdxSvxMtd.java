/*
 * Names the to-date function MTD; BIMdxSvxToDate holds the member and renders it.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * Renders MTD(member).
 */
public final class BIMdxSvxMtd extends BIMdxSvxToDate implements IBIMdxSvxMtd {

	public BIMdxSvxMtd() {
		super("MTD");
	}
}

/*
 * Names the to-date function QTD; BIMdxSvxToDate holds the member and renders it.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * Renders QTD(member).
 */
public final class BIMdxSvxQtd extends BIMdxSvxToDate implements IBIMdxSvxQtd {

	public BIMdxSvxQtd() {
		super("QTD");
	}
}

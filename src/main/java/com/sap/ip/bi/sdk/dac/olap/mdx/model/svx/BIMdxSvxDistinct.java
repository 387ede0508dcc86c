/*
 * Set node for the DISTINCT function, with argument handling and rendering inherited from
 * BIMdxSetFunction.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxSetFunction;

/**
 * Renders DISTINCT(set).
 */
public final class BIMdxSvxDistinct extends BIMdxSetFunction implements IBIMdxSetValueExpression, IBIMdxSvxDistinct {

	public BIMdxSvxDistinct() {
		super("DISTINCT");
	}
}

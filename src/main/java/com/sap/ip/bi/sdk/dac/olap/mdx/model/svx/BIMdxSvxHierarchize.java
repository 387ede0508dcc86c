/*
 * Set node for the HIERARCHIZE function, with argument handling and rendering inherited from
 * BIMdxSetFunction.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.BIMdxSetFunction;

/**
 * Renders HIERARCHIZE(set).
 */
public final class BIMdxSvxHierarchize extends BIMdxSetFunction implements IBIMdxSetValueExpression, IBIMdxSvxHierarchize {

	public BIMdxSvxHierarchize() {
		super("HIERARCHIZE");
	}
}

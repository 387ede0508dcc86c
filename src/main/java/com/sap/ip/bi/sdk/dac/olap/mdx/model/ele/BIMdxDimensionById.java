package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * A dimension given by its unique name.
 */
public final class BIMdxDimensionById extends BIMdxText implements IBIMdxDimension, IBIMdxDimensionById {
}

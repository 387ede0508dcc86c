package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * A member property given by its unique name.
 */
public final class BIMdxUserDefinedPropertyById extends BIMdxText implements IBIMdxUserDefinedProperty, IBIMdxUserDefinedPropertyById {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * An identifier, rendered as given.
 */
public final class BIMdxIdentifier extends BIMdxText implements IBIMdxIdentifier {
}

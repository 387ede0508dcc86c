package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * A level given by its unique name.
 */
public final class BIMdxLevelById extends BIMdxText implements IBIMdxLevel, IBIMdxLevelById {
}

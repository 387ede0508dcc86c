package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * A hierarchy given by its unique name.
 */
public final class BIMdxHierarchyById extends BIMdxText implements IBIMdxHierarchy, IBIMdxHierarchyById {
}

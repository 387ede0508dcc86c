package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * The interface of BIMdxHierarchyById.
 */
public interface IBIMdxHierarchyById extends IBIMdxHierarchy {
}

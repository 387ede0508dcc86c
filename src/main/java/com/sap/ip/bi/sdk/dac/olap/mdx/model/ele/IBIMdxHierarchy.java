package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * An MDX hierarchy.
 */
public interface IBIMdxHierarchy extends IBIMdxDimHier {
}

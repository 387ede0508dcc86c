package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * The interface of BIMdxLevelById.
 */
public interface IBIMdxLevelById extends IBIMdxLevel {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * The interface of BIMdxDimensionById.
 */
public interface IBIMdxDimensionById extends IBIMdxDimension {
}

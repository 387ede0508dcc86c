package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * The interface of BIMdxUserDefinedPropertyById.
 */
public interface IBIMdxUserDefinedPropertyById extends IBIMdxUserDefinedProperty {
}

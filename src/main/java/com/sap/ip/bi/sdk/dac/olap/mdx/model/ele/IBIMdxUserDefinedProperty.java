package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * A user defined member property.
 */
public interface IBIMdxUserDefinedProperty extends IBIMdxProperty {
}

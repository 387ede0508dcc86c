package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * An MDX dimension.
 */
public interface IBIMdxDimension extends IBIMdxDimHier {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * The interface of BIMdxSetByRange.
 */
public interface IBIMdxSetByRange extends IBIMdxSet {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * The interface of BIMdxSetBySet.
 */
public interface IBIMdxSetBySet extends IBIMdxSet {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * The interface of BIMdxSetByTup.
 */
public interface IBIMdxSetByTup extends IBIMdxSet {

	/**
	 * Null until set; rendering the set requires a tuple.
	 */
	IBIMdxTuple getTuple();
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * The interface of BIMdxTupleByMemc.
 */
public interface IBIMdxTupleByMemc extends IBIMdxTuple {

	/**
	 * Members render in the order added, separated by comma and space.
	 */
	boolean addMember(IBIMdxMember entries);
}

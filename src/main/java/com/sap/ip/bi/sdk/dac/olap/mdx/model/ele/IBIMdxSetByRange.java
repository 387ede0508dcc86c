package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * The interface of BIMdxSetByRange.
 */
public interface IBIMdxSetByRange extends IBIMdxSet {

	boolean setMember0(IBIMdxMember value);

	IBIMdxMember getMember0();

	boolean setMember1(IBIMdxMember value);

	IBIMdxMember getMember1();
}

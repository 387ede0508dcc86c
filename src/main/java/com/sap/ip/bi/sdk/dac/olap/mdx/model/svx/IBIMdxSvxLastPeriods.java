package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * The interface of BIMdxSvxLastPeriods.
 */
public interface IBIMdxSvxLastPeriods extends IBIMdxSetValueExpression {

	boolean setIndex(IBIMdxIndex value);

	IBIMdxIndex getIndex();

	boolean setMember(IBIMdxMember value);

	IBIMdxMember getMember();
}

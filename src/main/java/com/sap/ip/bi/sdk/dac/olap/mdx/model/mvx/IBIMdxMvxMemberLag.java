package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxIndex;

/**
 * The interface of BIMdxMvxMemberLag.
 */
public interface IBIMdxMvxMemberLag extends IBIMdxMemberValueExpression {

	boolean setMember(IBIMdxMember m);

	IBIMdxMember getMember();

	boolean setIndex(IBIMdxIndex i);

	IBIMdxIndex getIndex();
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * The interface of BIMdxMvxMemberFirstSibling.
 */
public interface IBIMdxMvxMemberFirstSibling extends IBIMdxMemberValueExpression {

	boolean setMember(IBIMdxMember value);

	IBIMdxMember getMember();
}

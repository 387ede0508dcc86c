package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * The interface of BIMdxMvxMemberLastChild.
 */
public interface IBIMdxMvxMemberLastChild extends IBIMdxMemberValueExpression {

	boolean setMember(IBIMdxMember value);

	IBIMdxMember getMember();
}

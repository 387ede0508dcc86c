package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * The interface of BIMdxMvxCousin.
 */
public interface IBIMdxMvxCousin extends IBIMdxMemberValueExpression {

	boolean setMember0(IBIMdxMember m);

	IBIMdxMember getMember0();

	boolean setMember1(IBIMdxMember l);

	IBIMdxMember getMember1();
}

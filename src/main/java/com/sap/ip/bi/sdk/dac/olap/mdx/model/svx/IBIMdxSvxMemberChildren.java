package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * The interface of BIMdxSvxMemberChildren.
 */
public interface IBIMdxSvxMemberChildren extends IBIMdxSetValueExpression {

	boolean setMember(IBIMdxMember value);

	IBIMdxMember getMember();
}

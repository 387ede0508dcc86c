package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * The interface of BIMdxMvxAncestor.
 */
public interface IBIMdxMvxAncestor extends IBIMdxMemberValueExpression {

	boolean setMember(IBIMdxMember m);

	IBIMdxMember getMember();

	boolean setLevel(IBIMdxLevel l);

	IBIMdxLevel getLevel();
}

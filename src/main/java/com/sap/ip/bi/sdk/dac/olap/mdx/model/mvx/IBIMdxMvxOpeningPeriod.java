package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * The interface of BIMdxMvxOpeningPeriod.
 */
public interface IBIMdxMvxOpeningPeriod extends IBIMdxMemberValueExpression {

	boolean setLevel(IBIMdxLevel l);

	IBIMdxLevel getLevel();

	boolean setMember(IBIMdxMember m);

	IBIMdxMember getMember();
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxIndex;

/**
 * The interface of BIMdxMvxParallelPeriod.
 */
public interface IBIMdxMvxParallelPeriod extends IBIMdxMemberValueExpression {

	boolean setLevel(IBIMdxLevel l);

	IBIMdxLevel getLevel();

	boolean setIndex(IBIMdxIndex i);

	IBIMdxIndex getIndex();

	boolean setMember(IBIMdxMember m);

	IBIMdxMember getMember();
}

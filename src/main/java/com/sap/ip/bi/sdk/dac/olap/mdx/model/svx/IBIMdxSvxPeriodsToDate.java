package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * The interface of BIMdxSvxPeriodsToDate.
 */
public interface IBIMdxSvxPeriodsToDate extends IBIMdxSetValueExpression {

	boolean setLevel(IBIMdxLevel value);

	IBIMdxLevel getLevel();

	boolean setMember(IBIMdxMember value);

	IBIMdxMember getMember();
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * The interface of BIMdxSvxWtd.
 */
public interface IBIMdxSvxWtd extends IBIMdxSetValueExpression {

	boolean setMember(IBIMdxMember value);

	IBIMdxMember getMember();
}

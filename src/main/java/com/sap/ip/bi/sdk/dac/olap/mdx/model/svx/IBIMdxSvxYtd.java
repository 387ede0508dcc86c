package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * The interface of BIMdxSvxYtd.
 */
public interface IBIMdxSvxYtd extends IBIMdxSetValueExpression {

	boolean setMember(IBIMdxMember value);

	IBIMdxMember getMember();
}

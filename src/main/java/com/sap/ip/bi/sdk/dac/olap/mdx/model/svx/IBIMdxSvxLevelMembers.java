package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;

/**
 * The interface of BIMdxSvxLevelMembers.
 */
public interface IBIMdxSvxLevelMembers extends IBIMdxSetValueExpression {

	boolean setLevel(IBIMdxLevel value);

	IBIMdxLevel getLevel();
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * The interface of BIMdxSvxDescendants.
 */
public interface IBIMdxSvxDescendants extends IBIMdxSetValueExpression {

	boolean setMember(IBIMdxMember value);

	IBIMdxMember getMember();

	boolean setLevel(IBIMdxLevel value);

	IBIMdxLevel getLevel();

	boolean setDescFlags(IBIMdxDescFlags value);

	IBIMdxDescFlags getDescFlags();
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxSvxDrillDownMember.
 */
public interface IBIMdxSvxDrillDownMember extends IBIMdxSetValueExpression {

	boolean setSet0(IBIMdxSet value);

	IBIMdxSet getSet0();

	boolean setSet1(IBIMdxSet value);

	IBIMdxSet getSet1();

	boolean setRecursive(boolean value);

	boolean isRecursive();
}

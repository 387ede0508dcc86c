package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxSvxDrillDownMemberTop.
 */
public interface IBIMdxSvxDrillDownMemberTop extends IBIMdxSetValueExpression {

	boolean setSet0(IBIMdxSet value);

	IBIMdxSet getSet0();

	boolean setSet1(IBIMdxSet value);

	IBIMdxSet getSet1();

	boolean setIndex(IBIMdxIndex value);

	IBIMdxIndex getIndex();

	boolean setNumericValueExpression(IBIMdxNumericValueExpression value);

	IBIMdxNumericValueExpression getNumericValueExpression();

	boolean setRecursive(boolean value);

	boolean isRecursive();
}

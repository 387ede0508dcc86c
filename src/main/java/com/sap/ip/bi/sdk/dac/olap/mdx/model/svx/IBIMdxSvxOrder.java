package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxSvxOrder.
 */
public interface IBIMdxSvxOrder extends IBIMdxSetValueExpression {

	boolean setSet(IBIMdxSet value);

	IBIMdxSet getSet();

	boolean setValueExpression(IBIMdxValueExpression value);

	IBIMdxValueExpression getValueExpression();

	boolean setDesc(boolean value);

	boolean isDesc();

	boolean setBreakingHierarchy(boolean value);

	boolean isBreakingHierarchy();
}

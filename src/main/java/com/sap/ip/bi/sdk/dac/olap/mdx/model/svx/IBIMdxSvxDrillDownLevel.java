package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxSvxDrillDownLevel.
 */
public interface IBIMdxSvxDrillDownLevel extends IBIMdxSetValueExpression {

	boolean setSet(IBIMdxSet value);

	IBIMdxSet getSet();

	boolean setLevel(IBIMdxLevel value);

	IBIMdxLevel getLevel();
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxSvxDrillDownLevelTop.
 */
public interface IBIMdxSvxDrillDownLevelTop extends IBIMdxSetValueExpression {

	boolean setSet(IBIMdxSet value);

	IBIMdxSet getSet();

	boolean setIndex(IBIMdxIndex value);

	IBIMdxIndex getIndex();

	boolean setLevel(IBIMdxLevel value);

	IBIMdxLevel getLevel();

	boolean setNumericValueExpression(IBIMdxNumericValueExpression value);

	IBIMdxNumericValueExpression getNumericValueExpression();
}

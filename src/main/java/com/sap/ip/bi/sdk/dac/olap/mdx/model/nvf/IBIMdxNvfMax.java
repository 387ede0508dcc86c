package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxNvfMax.
 */
public interface IBIMdxNvfMax extends IBIMdxNumericValueFunction {

	boolean setSet(IBIMdxSet value);

	IBIMdxSet getSet();

	boolean setNumericValueExpression(IBIMdxNumericValueExpression value);

	IBIMdxNumericValueExpression getNumericValueExpression();
}

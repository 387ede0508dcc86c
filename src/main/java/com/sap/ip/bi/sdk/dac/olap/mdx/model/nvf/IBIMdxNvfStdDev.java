package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxNvfStdDev.
 */
public interface IBIMdxNvfStdDev extends IBIMdxNumericValueFunction {

	boolean setSet(IBIMdxSet value);

	IBIMdxSet getSet();

	boolean setNumericValueExpression(IBIMdxNumericValueExpression value);

	IBIMdxNumericValueExpression getNumericValueExpression();
}

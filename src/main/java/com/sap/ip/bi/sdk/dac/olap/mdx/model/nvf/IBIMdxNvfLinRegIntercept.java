package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxNvfLinRegIntercept.
 */
public interface IBIMdxNvfLinRegIntercept extends IBIMdxNumericValueFunction {

	boolean setSet(IBIMdxSet s);

	IBIMdxSet getSet();

	boolean setNumericValueExpression0(IBIMdxNumericValueExpression nve);

	IBIMdxNumericValueExpression getNumericValueExpression0();

	boolean setNumericValueExpression1(IBIMdxNumericValueExpression nve);

	IBIMdxNumericValueExpression getNumericValueExpression1();
}

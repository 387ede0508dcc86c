package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxNvfLinRegPoint.
 */
public interface IBIMdxNvfLinRegPoint extends IBIMdxNumericValueFunction {

	boolean setNumericValueExpression0(IBIMdxNumericValueExpression nve);

	IBIMdxNumericValueExpression getNumericValueExpression0();

	boolean setSet(IBIMdxSet s);

	IBIMdxSet getSet();

	boolean setNumericValueExpression1(IBIMdxNumericValueExpression nve);

	IBIMdxNumericValueExpression getNumericValueExpression1();

	boolean setNumericValueExpression2(IBIMdxNumericValueExpression nve);

	IBIMdxNumericValueExpression getNumericValueExpression2();
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxNvfAggregate.
 */
public interface IBIMdxNvfAggregate extends IBIMdxNumericValueFunction {

	boolean setSet(IBIMdxSet s);

	IBIMdxSet getSet();

	boolean setNumericValueExpression(IBIMdxNumericValueExpression nve);

	IBIMdxNumericValueExpression getNumericValueExpression();
}

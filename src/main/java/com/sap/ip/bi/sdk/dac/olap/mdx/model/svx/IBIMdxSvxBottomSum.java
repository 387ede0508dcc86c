package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxSvxBottomSum.
 */
public interface IBIMdxSvxBottomSum extends IBIMdxSetValueExpression {

	boolean setSet(IBIMdxSet value);

	IBIMdxSet getSet();

	boolean setNumericValueExpression0(IBIMdxNumericValueExpression value);

	IBIMdxNumericValueExpression getNumericValueExpression0();

	boolean setNumericValueExpression1(IBIMdxNumericValueExpression value);

	IBIMdxNumericValueExpression getNumericValueExpression1();
}

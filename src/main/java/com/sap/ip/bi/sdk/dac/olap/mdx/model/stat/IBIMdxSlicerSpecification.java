package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxTuple;

/**
 * The interface of BIMdxSlicerSpecification.
 */
public interface IBIMdxSlicerSpecification extends IBIMdxExpression {

	boolean setSet(IBIMdxSet value);

	IBIMdxSet getSet();

	boolean setTuple(IBIMdxTuple value);

	IBIMdxTuple getTuple();
}

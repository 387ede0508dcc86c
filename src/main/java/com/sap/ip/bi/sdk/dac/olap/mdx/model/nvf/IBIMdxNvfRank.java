package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxTuple;

/**
 * The interface of BIMdxNvfRank.
 */
public interface IBIMdxNvfRank extends IBIMdxNumericValueFunction {

	boolean setTuple(IBIMdxTuple value);

	IBIMdxTuple getTuple();

	boolean setSet(IBIMdxSet value);

	IBIMdxSet getSet();
}

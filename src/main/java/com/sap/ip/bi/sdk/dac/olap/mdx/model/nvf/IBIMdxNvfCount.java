package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxNvfCount.
 */
public interface IBIMdxNvfCount extends IBIMdxNumericValueFunction {

	boolean setSet(IBIMdxSet value);

	IBIMdxSet getSet();

	boolean setIncludeEmpty(boolean value);

	boolean isIncludeEmpty();
}

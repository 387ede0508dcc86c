package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxSvxSubset.
 */
public interface IBIMdxSvxSubset extends IBIMdxSetValueExpression {

	boolean setSet(IBIMdxSet value);

	IBIMdxSet getSet();

	boolean setStart(IBIMdxIndex value);

	IBIMdxIndex getStart();

	boolean setCount(IBIMdxIndex value);

	IBIMdxIndex getCount();
}

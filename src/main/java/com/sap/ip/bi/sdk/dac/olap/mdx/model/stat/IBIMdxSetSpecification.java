package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxSetSpecification.
 */
public interface IBIMdxSetSpecification extends IBIMdxSingleFormulaSpecification {

	boolean setSetName(IBIMdxSetName value);

	IBIMdxSetName getSetName();

	boolean setSet(IBIMdxSet value);

	IBIMdxSet getSet();
}

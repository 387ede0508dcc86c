package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxDimHier;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

import java.util.List;

/**
 * The interface of BIMdxSvxExtract.
 */
public interface IBIMdxSvxExtract extends IBIMdxSetValueExpression {

	boolean setSet(IBIMdxSet value);

	IBIMdxSet getSet();

	boolean setDimHier(List entries);

	List getDimHier();

	boolean addDimHier(IBIMdxDimHier entries);

	boolean removeDimHier(IBIMdxDimHier entries);
}

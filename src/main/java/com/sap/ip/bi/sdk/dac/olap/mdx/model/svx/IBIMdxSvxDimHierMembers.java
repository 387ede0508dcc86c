package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxDimHier;

/**
 * The interface of BIMdxSvxDimHierMembers.
 */
public interface IBIMdxSvxDimHierMembers extends IBIMdxSetValueExpression {

	boolean setDimHier(IBIMdxDimHier value);

	IBIMdxDimHier getDimHier();
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxDimension;

/**
 * The interface of BIMdxMvxDimensionCurrentMember.
 */
public interface IBIMdxMvxDimensionCurrentMember extends IBIMdxMemberValueExpression {

	boolean setDimension(IBIMdxDimension value);

	IBIMdxDimension getDimension();
}

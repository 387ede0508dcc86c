package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxCubeName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxTuple;

/**
 * The interface of BIMdxValueExpressionPrimaryByCubnTupVal.
 */
public interface IBIMdxValueExpressionPrimaryByCubnTupVal extends IBIMdxValueExpressionPrimary {

	boolean setCubeName(IBIMdxCubeName value);

	IBIMdxCubeName getCubeName();

	boolean setTuple(IBIMdxTuple value);

	IBIMdxTuple getTuple();

	boolean setValue(boolean value);

	boolean isValue();
}

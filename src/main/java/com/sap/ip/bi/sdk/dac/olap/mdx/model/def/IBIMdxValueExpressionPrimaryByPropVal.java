package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxProperty;

/**
 * The interface of BIMdxValueExpressionPrimaryByPropVal.
 */
public interface IBIMdxValueExpressionPrimaryByPropVal extends IBIMdxValueExpressionPrimary {

	boolean setProperty(IBIMdxProperty value);

	IBIMdxProperty getProperty();

	boolean setValue(boolean value);

	boolean isValue();
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxDimension;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxProperty;

/**
 * The interface of BIMdxValueExpressionPrimaryByMsOlapPropVal.
 */
public interface IBIMdxValueExpressionPrimaryByMsOlapPropVal extends IBIMdxValueExpressionPrimary {

	boolean setDimension(IBIMdxDimension value);

	IBIMdxDimension getDimension();

	boolean setProperty(IBIMdxProperty value);

	IBIMdxProperty getProperty();

	boolean setNumeric(boolean value);

	boolean isNumeric();
}

/*
 * Declares the dimension properties of an axis, built up by adding one property node per call.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxProperty;

/**
 * The interface of BIMdxDimProps.
 */
public interface IBIMdxDimProps extends IBIMdxExpression {

	boolean addProperty(IBIMdxProperty entries);
}

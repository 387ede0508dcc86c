/*
 * Declares the parts of one query axis: the NON EMPTY flag, the set placed on it, its dimension
 * properties and its axis name. The set and the axis name can be read back.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * The interface of BIMdxAxisSpecification.
 */
public interface IBIMdxAxisSpecification extends IBIMdxExpression {

	boolean setNonEmpty(boolean value);

	boolean setSet(IBIMdxSet value);

	IBIMdxSet getSet();

	boolean setDimProps(IBIMdxDimProps value);

	boolean setAxisName(IBIMdxAxisName value);

	IBIMdxAxisName getAxisName();
}

/*
 * Declares the WHERE part of a query. This interface exposes only the tuple form, while the
 * implementing class also accepts a set.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxTuple;

/**
 * The interface of BIMdxSlicerSpecification.
 */
public interface IBIMdxSlicerSpecification extends IBIMdxExpression {

	boolean setTuple(IBIMdxTuple value);
}

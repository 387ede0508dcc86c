/*
 * Declares the cell properties part of a query as a flag plus a list that grows one cell property
 * per call.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The interface of BIMdxCellProps.
 */
public interface IBIMdxCellProps extends IBIMdxExpression {

	boolean setCell(boolean value);

	boolean addCellProperty(IBIMdxCellProperty entries);
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

import java.util.List;

/**
 * The interface of BIMdxCellProps.
 */
public interface IBIMdxCellProps extends IBIMdxExpression {

	boolean setCell(boolean value);

	boolean isCell();

	boolean setCellProperty(List entries);

	List getCellProperty();

	boolean addCellProperty(IBIMdxCellProperty entries);

	boolean removeCellProperty(IBIMdxCellProperty entries);
}

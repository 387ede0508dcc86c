package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.var.IBIMdxSapVariableSpecification;

import java.util.List;

/**
 * The interface of BIMdxSelectStatement.
 */
public interface IBIMdxSelectStatement extends IBIMdxMdxStatement {

	boolean setFormulaSpecification(IBIMdxFormulaSpecification value);

	IBIMdxFormulaSpecification getFormulaSpecification();

	boolean setAxisSpecification(List elements);

	List getAxisSpecification();

	boolean addAxisSpecification(IBIMdxAxisSpecification value);

	boolean removeAxisSpecification(IBIMdxAxisSpecification value);

	boolean setCubeSpecification(IBIMdxCubeSpecification value);

	IBIMdxCubeSpecification getCubeSpecification();

	boolean setSlicerSpecification(IBIMdxSlicerSpecification value);

	IBIMdxSlicerSpecification getSlicerSpecification();

	boolean setCellProps(IBIMdxCellProps value);

	IBIMdxCellProps getCellProps();

	boolean setSapVariableSpecification(IBIMdxSapVariableSpecification value);

	IBIMdxSapVariableSpecification getSapVariableSpecification();
}

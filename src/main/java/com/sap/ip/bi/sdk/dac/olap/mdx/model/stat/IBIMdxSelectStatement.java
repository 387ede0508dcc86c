/*
 * Declares the parts of a SELECT statement that callers fill in: the WITH formulas, the axis list,
 * the cube, the WHERE slicer, the cell properties and the SAP VARIABLES clause. Only the formulas
 * and the axis list can be read back.
 */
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

	boolean setCubeSpecification(IBIMdxCubeSpecification value);

	boolean setSlicerSpecification(IBIMdxSlicerSpecification value);

	boolean setCellProps(IBIMdxCellProps value);

	boolean setSapVariableSpecification(IBIMdxSapVariableSpecification value);
}

/*
 * Holds the parts of an MDX SELECT query and renders them into one query text in a fixed clause
 * order. Callers fill the optional formula, cube, slicer, cell-property and variable parts and an
 * ordered list of axes, either one by one through the setters or all at once through
 * setParameters. getExpression then asks each part that is present for its own text and joins the
 * pieces with keywords and line breaks. The axis list is the only collection here, and its order
 * is the order in which the axes are written.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.var.IBIMdxSapVariableSpecification;

public final class BIMdxSelectStatement
implements
  IBIMdxExpression,
  IBIMdxMdxStatement,
  IBIMdxSelectStatement {
 // role constructor
 public BIMdxSelectStatement() {
  // The axis list is not touched here, so a new instance keeps the empty ArrayList from its field
  // initializer and addAxisSpecification works at once.
  setFormulaSpecification(null);
  setCubeSpecification(null);
  setSlicerSpecification(null);
  setCellProps(null);
  setSapVariableSpecification(null);
 }
 // set into parameters all 1, 1+, 0+ relationships as well as all relevant non collection types
 public void setParameters(
  IBIMdxFormulaSpecification formulaSpecification,
  java.util.List axisSpecification,
  IBIMdxCubeSpecification cubeSpecification,
  IBIMdxSlicerSpecification slicerSpecification,
  IBIMdxCellProps cellProps,
  IBIMdxSapVariableSpecification sapVariableSpecification) {
  setFormulaSpecification(formulaSpecification);
  // Stores the caller's list object itself, so later changes the caller makes to that list show up
  // in the rendered query. A null list makes getExpression and the add and remove methods throw
  // NullPointerException.
  setAxisSpecification(axisSpecification);
  setCubeSpecification(cubeSpecification);
  setSlicerSpecification(slicerSpecification);
  setCellProps(cellProps);
  setSapVariableSpecification(sapVariableSpecification);
 }

 // formulaSpecification
 // 0,1: 0..1
 // WITH
 private IBIMdxFormulaSpecification
  formulaSpecification = null;
 public boolean setFormulaSpecification(IBIMdxFormulaSpecification value) {
  formulaSpecification = value;
  return true;
 }
 public IBIMdxFormulaSpecification getFormulaSpecification() {
  return formulaSpecification;
 }

 // axisSpecification
 // 1..n: 1..n
 private java.util.List axisSpecification = new java.util.ArrayList();
 /**
  * Every element must be an IBIMdxAxisSpecification, or the cast in getExpression throws
  * ClassCastException. Like every setter here, it always returns true.
  */
 public boolean setAxisSpecification(java.util.List elements) {
  axisSpecification = elements;
  return true;
 }
 public java.util.List getAxisSpecification() {
  return axisSpecification;
 }
 public boolean addAxisSpecification(IBIMdxAxisSpecification value) {
  // Appends to the end, and getExpression writes the axes in list order, so the new axis is
  // written last.
  axisSpecification.add(value);
  return true;
 }
 public boolean removeAxisSpecification(IBIMdxAxisSpecification value) {
  // List.remove drops only the first element equal to value and does nothing if there is none; the
  // true result does not show whether anything was removed.
  axisSpecification.remove(value);
  return true;
 }

 // cubeSpecification
 // 1: 0..1
 // FROM
 private IBIMdxCubeSpecification
  cubeSpecification = null;
 public boolean setCubeSpecification(IBIMdxCubeSpecification value) {
  cubeSpecification = value;
  return true;
 }
 public IBIMdxCubeSpecification getCubeSpecification() {
  return cubeSpecification;
 }

 // slicerSpecification
 // 0,1: 0..1
 // WHERE
 private IBIMdxSlicerSpecification
  slicerSpecification = null;
 public boolean setSlicerSpecification(IBIMdxSlicerSpecification value) {
  slicerSpecification = value;
  return true;
 }
 public IBIMdxSlicerSpecification getSlicerSpecification() {
  return slicerSpecification;
 }

 // cellProps
 // 0,1: 0..1
 private IBIMdxCellProps
  cellProps = null;
 public boolean setCellProps(IBIMdxCellProps value) {
  cellProps = value;
  return true;
 }
 public IBIMdxCellProps getCellProps() {
  return cellProps;
 }

 // sapVariableSpecification
 // 0,1: 0..1
 // SAP VARIABLES
 private IBIMdxSapVariableSpecification
  sapVariableSpecification = null;
 public boolean setSapVariableSpecification(IBIMdxSapVariableSpecification value) {
  sapVariableSpecification = value;
  return true;
 }
 public IBIMdxSapVariableSpecification getSapVariableSpecification() {
  return sapVariableSpecification;
 }

 // expression
 public StringBuffer getExpression() {
  StringBuffer expr = new StringBuffer();

  if (getFormulaSpecification() != null) {
   expr
    .append("WITH ")
    .append(getFormulaSpecification().getExpression())
    .append("\n");
  }

  expr.append("SELECT \n");
  java.util.Iterator iterator = getAxisSpecification().iterator();
  // atLeastOnce puts the ", \n" separator before every axis but the first. For axes A and B the
  // text is "SELECT \nA, \nB"; with no axes it stays "SELECT \n".
  boolean atLeastOnce = false;
  while (iterator.hasNext()) {
   if (atLeastOnce) {
    expr.append(", \n");
   } else {
    atLeastOnce = true;
   }
   expr.append(
    ((IBIMdxAxisSpecification)iterator.next()).getExpression());
  }

  // FROM is written even when no cube is set, which leaves "FROM " with nothing after it. Each
  // clause that is present from here on ends in a newline, except the last one.
  expr.append("\nFROM ");
  if (getCubeSpecification() != null) {
   expr.append(getCubeSpecification().getExpression())
    .append("\n");
  }
   
  if (getSlicerSpecification() != null) {
   expr
    .append("WHERE ")
    .append(getSlicerSpecification().getExpression())
    .append("\n");
  }

  if (getCellProps() != null) {
   expr.append(getCellProps().getExpression())
    .append("\n");
  }

  // The variable clause comes last and gets no trailing newline, so when it is present the result
  // ends with the variable text.
  if (getSapVariableSpecification() != null) {
   expr.append("SAP VARIABLES ");
   expr.append(getSapVariableSpecification().getExpression());
  }

  return expr;
 }
}

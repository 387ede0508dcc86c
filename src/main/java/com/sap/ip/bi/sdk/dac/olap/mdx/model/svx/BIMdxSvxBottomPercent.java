/*
 * Renders a BOTTOMPERCENT call from a set, a percentage and an optional numeric expression. The
 * setters or setParameters fill the fields, and getExpression reads them in argument order.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSvxBottomPercent
implements
  IBIMdxExpression,
  IBIMdxSetValueExpression,
  IBIMdxSvxBottomPercent {
 // role constructor
 public BIMdxSvxBottomPercent() {
  // Every part starts as null, so getExpression throws NullPointerException until both set and
  // percentage are given.
  setSet(null);
  setPercentage(null);
  setNumericValueExpression(null);
 }
 // set into parameters all 1, 1+, 0+ relationships as well as all relevant non collection types
 public void setParameters(
  IBIMdxSet set,
  IBIMdxPercentage percentage,
  IBIMdxNumericValueExpression numericValueExpression) {
  setSet(set);
  setPercentage(percentage);
  setNumericValueExpression(numericValueExpression);
 }

 // set
 // 1: 1..1
 // (
 private IBIMdxSet
  set = null;
 public boolean setSet(IBIMdxSet value) {
  set = value;
  return true;
 }
 public IBIMdxSet getSet() {
  return set;
 }

 // percentage
 // 1: 1..1
 private IBIMdxPercentage
  percentage = null;
 public boolean setPercentage(IBIMdxPercentage value) {
  percentage = value;
  return true;
 }
 public IBIMdxPercentage getPercentage() {
  return percentage;
 }

 // numericValueExpression
 // 0,1: 0..1
 // ,
 private IBIMdxNumericValueExpression
  numericValueExpression = null;
 public boolean setNumericValueExpression(IBIMdxNumericValueExpression value) {
  numericValueExpression = value;
  return true;
 }
 public IBIMdxNumericValueExpression getNumericValueExpression() {
  return numericValueExpression;
 }

 // expression
 public StringBuffer getExpression() {
  // The set's own buffer receives the prefix at position 0 and every later argument, and that same
  // buffer is returned.
  StringBuffer expr = getSet().getExpression();
  expr.insert(0, "BOTTOMPERCENT(");
  expr.append(", ");
  expr.append(getPercentage().getExpression());
  // The optional numeric expression is appended only when set. Set S and percentage 20 give
  // "BOTTOMPERCENT(S, 20)", and adding measure M gives "BOTTOMPERCENT(S, 20, M)".
  if (getNumericValueExpression() != null) {
   expr.append(", ");
   expr.append(getNumericValueExpression().getExpression());
  }
  expr.append(")");
  return expr;
 }
}

/*
 * Renders a BOTTOMSUM call from a set and two numeric expressions, all three required. There is no
 * optional argument, so every part is written each time.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSvxBottomSum
implements
  IBIMdxExpression,
  IBIMdxSetValueExpression,
  IBIMdxSvxBottomSum {
 // role constructor
 public BIMdxSvxBottomSum() {
  // All three parts start as null, and getExpression throws NullPointerException until every one
  // of them is set.
  setSet(null);
  setNumericValueExpression0(null);
  setNumericValueExpression1(null);
 }
 // set into parameters all 1, 1+, 0+ relationships as well as all relevant non collection types
 public void setParameters(
  IBIMdxSet set,
  IBIMdxNumericValueExpression numericValueExpression0,
  IBIMdxNumericValueExpression numericValueExpression1) {
  setSet(set);
  setNumericValueExpression0(numericValueExpression0);
  setNumericValueExpression1(numericValueExpression1);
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

 // numericValueExpression0
 // 1: 1..1
 private IBIMdxNumericValueExpression
  numericValueExpression0 = null;
 public boolean setNumericValueExpression0(IBIMdxNumericValueExpression value) {
  numericValueExpression0 = value;
  return true;
 }
 public IBIMdxNumericValueExpression getNumericValueExpression0() {
  return numericValueExpression0;
 }

 // numericValueExpression1
 // 1: 1..1
 // ,
 private IBIMdxNumericValueExpression
  numericValueExpression1 = null;
 public boolean setNumericValueExpression1(IBIMdxNumericValueExpression value) {
  numericValueExpression1 = value;
  return true;
 }
 public IBIMdxNumericValueExpression getNumericValueExpression1() {
  return numericValueExpression1;
 }

 // expression
 public StringBuffer getExpression() {
  // Builds the text in the buffer the set returns, with the parts in field order. Set S,
  // numericValueExpression0 V and numericValueExpression1 M give "BOTTOMSUM(S, V, M)". Swapping
  // the two numeric setters therefore swaps the two arguments.
  StringBuffer expr = getSet().getExpression();
  expr.insert(0, "BOTTOMSUM(");
  expr.append(", ");
  expr.append(getNumericValueExpression0().getExpression());
  expr.append(", ");
  expr.append(getNumericValueExpression1().getExpression());
  expr.append(")");
  return expr;
 }
}

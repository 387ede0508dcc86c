/*
 * Renders a BOTTOMCOUNT call from a set, an index and an optional numeric expression. Each part is
 * stored by its own setter, or all at once by setParameters, and getExpression reads them back in
 * argument order.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSvxBottomCount
implements
  IBIMdxExpression,
  IBIMdxSetValueExpression,
  IBIMdxSvxBottomCount {
 // role constructor
 public BIMdxSvxBottomCount() {
  // Every part starts as null, so getExpression throws NullPointerException until both set and
  // index are given.
  setSet(null);
  setIndex(null);
  setNumericValueExpression(null);
 }
 // set into parameters all 1, 1+, 0+ relationships as well as all relevant non collection types
 public void setParameters(
  IBIMdxSet set,
  IBIMdxIndex index,
  IBIMdxNumericValueExpression numericValueExpression) {
  setSet(set);
  setIndex(index);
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

 // index
 // 1: 1..1
 private IBIMdxIndex
  index = null;
 public boolean setIndex(IBIMdxIndex value) {
  index = value;
  return true;
 }
 public IBIMdxIndex getIndex() {
  return index;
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
  // The set's own buffer gets the prefix inserted at position 0 and the rest appended, so that
  // buffer is the one returned.
  StringBuffer expr = getSet().getExpression();
  expr.insert(0, "BOTTOMCOUNT(");
  expr.append(", ");
  expr.append(getIndex().getExpression());
  // The third argument is written only when it is present. Set S and index 10 give "BOTTOMCOUNT(S,
  // 10)", and adding measure M gives "BOTTOMCOUNT(S, 10, M)".
  if (getNumericValueExpression() != null) {
   expr.append(", ");
   expr.append(getNumericValueExpression().getExpression());
  }
  expr.append(")");
  return expr;
 }
}

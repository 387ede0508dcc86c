/*
 * Renders a DRILLDOWNLEVELBOTTOM call from a required set and index and an optional level and
 * numeric expression. The fields are filled by the setters or by setParameters, and getExpression
 * reads them in argument order.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSvxDrillDownLevelBottom
implements
  IBIMdxExpression,
  IBIMdxSetValueExpression,
  IBIMdxSvxDrillDownLevelBottom {
 // role constructor
 public BIMdxSvxDrillDownLevelBottom() {
  setSet(null);
  setIndex(null);
  setLevel(null);
  setNumericValueExpression(null);
 }
 // set into parameters all 1, 1+, 0+ relationships as well as all relevant non collection types
 public void setParameters(
  IBIMdxSet set,
  IBIMdxIndex index,
  IBIMdxLevel level,
  IBIMdxNumericValueExpression numericValueExpression) {
  setSet(set);
  setIndex(index);
  setLevel(level);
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
 // ,
 private IBIMdxIndex
  index = null;
 public boolean setIndex(IBIMdxIndex value) {
  index = value;
  return true;
 }
 public IBIMdxIndex getIndex() {
  return index;
 }

 // level
 // 0,1: 0..1
 // ,
 private IBIMdxLevel
  level = null;
 public boolean setLevel(IBIMdxLevel value) {
  level = value;
  return true;
 }
 public IBIMdxLevel getLevel() {
  return level;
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
  // Set and index must be non-null, or this throws NullPointerException. The set's own buffer
  // receives the prefix and all later arguments.
  StringBuffer expr = getSet().getExpression();
  expr.insert(0, "DRILLDOWNLEVELBOTTOM(");
  expr.append(", ");
  expr.append(getIndex().getExpression());
  // The level is read only inside this branch, so it is written only when a numeric expression is
  // also set. With set S and index 5: level L alone gives "DRILLDOWNLEVELBOTTOM(S, 5)", numeric N
  // alone gives "DRILLDOWNLEVELBOTTOM(S, 5, N)", and both give "DRILLDOWNLEVELBOTTOM(S, 5, L, N)".
  if (getNumericValueExpression() != null) {
   if (getLevel() != null) {
   expr.append(", ");
   expr.append(getLevel().getExpression());
  }
  expr.append(", ");
  expr.append(getNumericValueExpression().getExpression());
  }
  expr.append(")");
  return expr;
 }
}

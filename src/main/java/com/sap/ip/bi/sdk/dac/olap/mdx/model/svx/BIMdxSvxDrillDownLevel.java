/*
 * Renders a DRILLDOWNLEVEL call from a required set and an optional level.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSvxDrillDownLevel
implements
  IBIMdxExpression,
  IBIMdxSetValueExpression,
  IBIMdxSvxDrillDownLevel {
 // role constructor
 public BIMdxSvxDrillDownLevel() {
  setSet(null);
  setLevel(null);
 }
 // set into parameters all 1, 1+, 0+ relationships as well as all relevant non collection types
 public void setParameters(
  IBIMdxSet set,
  IBIMdxLevel level) {
  setSet(set);
  setLevel(level);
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

 // expression
 public StringBuffer getExpression() {
  // Only the set is required; a null level just drops the second argument. Set S gives
  // "DRILLDOWNLEVEL(S)", and with level L it gives "DRILLDOWNLEVEL(S, L)". The set's buffer is
  // edited in place and returned.
  StringBuffer expr = getSet().getExpression();
  expr.insert(0, "DRILLDOWNLEVEL(");
  if (getLevel() != null) {
   expr.append(", ");
   expr.append(getLevel().getExpression());
  }
  expr.append(")");
  return expr;
 }
}

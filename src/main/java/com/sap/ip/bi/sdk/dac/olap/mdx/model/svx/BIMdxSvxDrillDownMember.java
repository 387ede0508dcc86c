/*
 * Renders a DRILLDOWNMEMBER call from two required sets and a recursive flag that adds the
 * RECURSIVE keyword as the last argument.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSvxDrillDownMember
implements
  IBIMdxExpression,
  IBIMdxSetValueExpression,
  IBIMdxSvxDrillDownMember {
 // role constructor
 public BIMdxSvxDrillDownMember() {
  setSet0(null);
  setSet1(null);
  // recursive starts false, both here and through its field initializer, so the keyword is left
  // out unless setRecursive(true) or setParameters asks for it.
  setRecursive(false);
 }
 // set into parameters all 1, 1+, 0+ relationships as well as all relevant non collection types
 public void setParameters(
  IBIMdxSet set0,
  IBIMdxSet set1,
  boolean recursive) {
  setSet0(set0);
  setSet1(set1);
  setRecursive(recursive);
 }

 // set0
 // 1: 1..1
 // (
 private IBIMdxSet
  set0 = null;
 public boolean setSet0(IBIMdxSet value) {
  set0 = value;
  return true;
 }
 public IBIMdxSet getSet0() {
  return set0;
 }

 // set1
 // 1: 1..1
 // ,
 private IBIMdxSet
  set1 = null;
 public boolean setSet1(IBIMdxSet value) {
  set1 = value;
  return true;
 }
 public IBIMdxSet getSet1() {
  return set1;
 }

 // recursive
 // ,
 private boolean
  recursive = false;
 public boolean setRecursive(boolean value) {
  recursive = value;
  return true;
 }
 public boolean isRecursive() {
  return recursive;
 }

 // expression
 public StringBuffer getExpression() {
  // Sets A and B give "DRILLDOWNMEMBER(A, B)", or "DRILLDOWNMEMBER(A, B, RECURSIVE)" when
  // recursive is true. The buffer set0 returns is the one edited, and a null set throws
  // NullPointerException.
  StringBuffer expr = getSet0().getExpression();
  expr.insert(0, "DRILLDOWNMEMBER(");
  expr.append(", ");
  expr.append(getSet1().getExpression());
  expr.append(isRecursive()?
   ", RECURSIVE":
   "");
  expr.append(")");
  return expr;
 }
}

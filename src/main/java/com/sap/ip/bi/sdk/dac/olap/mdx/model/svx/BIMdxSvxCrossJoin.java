/*
 * Renders a CROSSJOIN of two sets, both required and written in set0, set1 order.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSvxCrossJoin
implements
  IBIMdxExpression,
  IBIMdxSetValueExpression,
  IBIMdxSvxCrossJoin {
 // role constructor
 public BIMdxSvxCrossJoin() {
  setSet0(null);
  setSet1(null);
 }
 // set into parameters all 1, 1+, 0+ relationships as well as all relevant non collection types
 public void setParameters(
  IBIMdxSet set0,
  IBIMdxSet set1) {
  setSet0(set0);
  setSet1(set1);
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

 // expression
 public StringBuffer getExpression() {
  // With set0 A and set1 B the result is "CROSSJOIN(A, B)", built in the buffer set0 returns. A
  // null set throws NullPointerException.
  StringBuffer expr = getSet0().getExpression();
  expr.insert(0, "CROSSJOIN(");
  expr.append(", ");
  expr.append(getSet1().getExpression());
  expr.append(")");
  return expr;
 }
}

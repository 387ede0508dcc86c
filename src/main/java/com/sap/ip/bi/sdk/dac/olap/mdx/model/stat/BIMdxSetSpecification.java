/*
 * Renders a named set definition of the form SET name AS 'set' from a set name and a set
 * expression, both held as plain fields and filled by the setters or by setParameters.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public final class BIMdxSetSpecification
implements
  IBIMdxExpression,
  IBIMdxSingleFormulaSpecification,
  IBIMdxSetSpecification {
 // role constructor
 public BIMdxSetSpecification() {
  setSetName(null);
  setSet(null);
 }
 // set into parameters all 1, 1+, 0+ relationships as well as all relevant non collection types
 public void setParameters(
  IBIMdxSetName setName,
  IBIMdxSet set) {
  setSetName(setName);
  setSet(set);
 }

 // setName
 // 1: 1..1
 // before AS
 private IBIMdxSetName
  setName = null;
 public boolean setSetName(IBIMdxSetName value) {
  setName = value;
  return true;
 }
 public IBIMdxSetName getSetName() {
  return setName;
 }

 // set
 // 1: 1..1
 // after AS
 private IBIMdxSet
  set = null;
 public boolean setSet(IBIMdxSet value) {
  set = value;
  return true;
 }
 public IBIMdxSet getSet() {
  return set;
 }

 // expression
 public StringBuffer getExpression() {
  // Name and set must both be non-null, or this throws NullPointerException. The buffer the name
  // returns is edited in place, so name N and set S give "SET N AS 'S'".
  StringBuffer expr = getSetName().getExpression();
  expr.insert(0, "SET ");
  expr.append(" AS ");
  expr.append("'");
  expr.append(getSet().getExpression());
  expr.append("'");
  return expr;
 }
}

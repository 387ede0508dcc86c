/*
 * Renders a DESCENDANTS call from a member, a level and optional flags. The flags are written only
 * when they are present and non-empty.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

public final class BIMdxSvxDescendants
implements
  IBIMdxExpression,
  IBIMdxSetValueExpression,
  IBIMdxSvxDescendants {
 // role constructor
 public BIMdxSvxDescendants() {
  setMember(null);
  setLevel(null);
  setDescFlags(null);
 }
 // set into parameters all 1, 1+, 0+ relationships as well as all relevant non collection types
 public void setParameters(
  IBIMdxMember member,
  IBIMdxLevel level,
  IBIMdxDescFlags descFlags) {
  setMember(member);
  setLevel(level);
  setDescFlags(descFlags);
 }

 // member
 // 1: 1..1
 // (
 private IBIMdxMember
  member = null;
 public boolean setMember(IBIMdxMember value) {
  member = value;
  return true;
 }
 public IBIMdxMember getMember() {
  return member;
 }

 // level
 // 1: 1..1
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

 // descFlags
 // 0,1: 0..1
 // ,
 private IBIMdxDescFlags
  descFlags = null;
 public boolean setDescFlags(IBIMdxDescFlags value) {
  descFlags = value;
  return true;
 }
 public IBIMdxDescFlags getDescFlags() {
  return descFlags;
 }

 // expression
 public StringBuffer getExpression() {
  // Member and level must be set, or this throws NullPointerException. The member's buffer is the
  // one edited and returned.
  StringBuffer expr = getMember().getExpression();
  expr.insert(0, "DESCENDANTS(");
  expr.append(", ");
  expr.append(getLevel().getExpression());
  // A flags object whose text has length zero is treated like no flags, so no dangling ", " is
  // written. Member M, level L and flags F give "DESCENDANTS(M, L, F)", while empty flags give
  // "DESCENDANTS(M, L)".
  if (getDescFlags() != null) {
   StringBuffer descFlags = getDescFlags().getExpression();
   expr.append(descFlags.length() > 0?
    ", " + descFlags.toString():
    "");
  }
  expr.append(")");
  return expr;
 }
}

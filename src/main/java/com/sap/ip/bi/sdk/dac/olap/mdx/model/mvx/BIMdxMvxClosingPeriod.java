package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * Holds a level and an optional member for a CLOSINGPERIOD call. The setters always return true.
 */
public final class BIMdxMvxClosingPeriod implements IBIMdxExpression, IBIMdxMemberValueExpression, IBIMdxMvxClosingPeriod
{
  /**
   * Creates an empty instance of BIMdxMvxClosingPeriod.
   */
  public BIMdxMvxClosingPeriod()
  {
    // initialize properties
    setLevel(null);
    setMember(null);
  }
  
  /**
   * Sets the value of the parameters of the class BIMdxMvxClosingPeriod.
   */
  public void setParameters(IBIMdxLevel l, IBIMdxMember member)
  {
    // add values
    setLevel(l);
    setMember(member);
  }

  private IBIMdxLevel level= null;

  public boolean setLevel(IBIMdxLevel l)
  {
    level = l;
    return true;
  }

  public IBIMdxLevel getLevel()
  {
    return level;
  }

  private IBIMdxMember member= null;

  /**
   * Set the member
   */  
  public boolean setMember(IBIMdxMember m)
  {
    member = m;
    return true;
  }

  /**
   * Get the member
   */ 
  public IBIMdxMember getMember()
  {
    return member;
  }
  
  /**
   * Builds "CLOSINGPERIOD(level)" or "CLOSINGPERIOD(level, member)" on the buffer returned by the
   * level. The level is required, since getExpression is called on it without a check.
   */
  public StringBuffer getExpression()
  {
    // allocate target string buffer
    StringBuffer expr = getLevel().getExpression();
    // some initialization
    expr.insert(0, "CLOSINGPERIOD(");
    
    // The member is optional; when it is null the comma is left out as well, so no empty argument
    // is written.
    if (getMember() != null)
    {
        expr.append(", ");
        expr.append(getMember().getExpression());
    }

    // save ending bracket
    // to match insert(0, () above
    return expr.append(")");
  }
}

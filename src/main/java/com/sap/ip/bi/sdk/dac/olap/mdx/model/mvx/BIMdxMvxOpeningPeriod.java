package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * Holds a level and an optional member for an OPENINGPERIOD call. The setters always return true.
 */
public final class BIMdxMvxOpeningPeriod implements IBIMdxExpression, IBIMdxMemberValueExpression, IBIMdxMvxOpeningPeriod
{
  /**
   * Creates an empty instance of BIMdxMvxOpeningPeriod.
   */
  public BIMdxMvxOpeningPeriod()
  {
    // initialize properties
    setLevel(null);
    setMember(null);
  }
  
  /**
   * Sets the value of the parameters of the class BIMdxMvxOpeningPeriod.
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
   * Builds "OPENINGPERIOD(level)" or "OPENINGPERIOD(level, member)" on the buffer returned by the
   * level. The level must be set.
   */
  public StringBuffer getExpression()
  {
    // allocate target string buffer
    StringBuffer expr = getLevel().getExpression();
    // some initialization
    expr.insert(0, "OPENINGPERIOD(");
    
    // The member is optional; without it no comma is written.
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

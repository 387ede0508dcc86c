/*
 * Builds an MDX PARALLELPERIOD call from a required level plus an optional index and member. The
 * constructor clears all three, and setParameters or the setters fill them. getExpression starts
 * from the level's buffer and writes only the arguments whose presence keeps them in their
 * positions: the index second and the member third.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxIndex;

public final class BIMdxMvxParallelPeriod implements IBIMdxExpression, IBIMdxMemberValueExpression, IBIMdxMvxParallelPeriod
{
  /**
   * Creates an empty instance of BIMdxMvxParallelPeriod.
   */
  public BIMdxMvxParallelPeriod()
  {
    // initialize properties
    setLevel(null);
    setIndex(null);
    setMember(null);
  }
  
  /**
   * Sets the value of the parameters of the class BIMdxMvxParallelPeriod.
   */
  public void setParameters(IBIMdxLevel l, IBIMdxIndex index, IBIMdxMember member)
  {
    // add values
    setLevel(l);
    setIndex(index);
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

  private IBIMdxIndex index= null;

  public boolean setIndex(IBIMdxIndex i)
  {
    index = i;
    return true;
  }

  public IBIMdxIndex getIndex()
  {
    return index;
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
   * The level must be non-null, since its buffer is the one the whole result is built in.
   */
  public StringBuffer getExpression()
  {
    // allocate target string buffer
    StringBuffer expr = getLevel().getExpression();
    // some initialization
    expr.insert(0, "PARALLELPERIOD(");
    
    // The member is written only together with the index, so it always lands in the third
    // position. Level L, index 2 and member M give PARALLELPERIOD(L, 2, M).
    if ((getMember() != null) && (getIndex() != null ))
    {
      expr.append(", ");
      
      expr.append(getIndex().getExpression());
      
      expr.append(", ");
      expr.append(getMember().getExpression());
    }
    else
    {
      // With only the index set, the result is PARALLELPERIOD(L, 2). A member set without an index
      // is not written. With neither set, the output is PARALLELPERIOD(L).
      if(getIndex() != null )
      {
        expr.append(", ");   
        expr.append(getIndex().getExpression());
      }
    }

    // save ending bracket
    // to match insert(0, () above
    return expr.append(")");
  }
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * Holds a member and a level for an ANCESTOR call. Both fields start null and the setters always
 * return true.
 */
public  final class BIMdxMvxAncestor implements IBIMdxExpression, IBIMdxMemberValueExpression, IBIMdxMvxAncestor
{
    /**
     * Creates an instance of BIMdxMvxAncestor.
     */
    public BIMdxMvxAncestor()
    {
      // initialize properties
      setMember(null);
      setLevel(null);
    }
    /**
     * Sets the value of the parameters of the class BIMdxMvxAncestor.
     */
    public void setParameters(IBIMdxMember m, IBIMdxLevel l)
  {
      setMember(m);
      setLevel(l);
    }

    private IBIMdxMember member = null;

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

  /**
   * Builds "ANCESTOR(member, level)" on the buffer returned by the member, inserting the prefix at
   * index 0. Both member and level must be set, or a NullPointerException is thrown. The member's
   * buffer is extended in place, so the result is only as independent as that buffer is.
   */
  public StringBuffer getExpression()
  {
    // add values
    return getMember().getExpression().insert(0, "ANCESTOR(").append(", ").append(getLevel().getExpression()).append(")");
  }
    
}

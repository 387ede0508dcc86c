/*
 * Models a member shifted by an index, rendered as member.LAG(index). The constructor clears the
 * member and index, and setParameters or the setters fill them. getExpression dereferences both
 * without a null check, so each must be set before rendering.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxIndex;

public final class BIMdxMvxMemberLag implements IBIMdxExpression, IBIMdxMemberValueExpression, IBIMdxMvxMemberLag
{
    /**
     * Creates an instance of BIMdxMvxMemberLag.
     */
    public BIMdxMvxMemberLag()
    {
      // initialize properties
      setMember(null);
      setIndex(null);
    }
    /**
     * Sets the value of the parameters of the class BIMdxMvxMemberLag.
     */
    public void setParameters(IBIMdxMember m, IBIMdxIndex i)
  {
      setMember(m);
      setIndex(i);
    }

    private IBIMdxMember member = null;

  public boolean setMember(IBIMdxMember m)
  {
    member = m;
    return true;
  }

  public IBIMdxMember getMember()
  {
    return member;
  }

    private IBIMdxIndex index = null;

    public boolean setIndex(IBIMdxIndex i)
  {
    index = i;
    return true;
  }

  public IBIMdxIndex getIndex()
  {
    return index;
  }

  /**
   * Appends to the member's own buffer instead of wrapping it in a function call. Member text M
   * and index text 3 give M.LAG(3).
   */
  public StringBuffer getExpression()
  {
    // add values
    return getMember().getExpression().append(".LAG(").append(getIndex().getExpression()).append(")");
  }
    
}

/*
 * Holds two member expressions and renders them as an MDX COUSIN call. The constructor clears both
 * members, and setParameters or the setters fill them. getExpression dereferences both members, so
 * each must be non-null before it is called.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

public final class BIMdxMvxCousin implements IBIMdxExpression, IBIMdxMemberValueExpression, IBIMdxMvxCousin
{
    /**
     * Creates an instance of BIMdxMvxCousin.
     */
    public BIMdxMvxCousin()
    {
      // initialize properties
      setMember0(null);
      setMember1(null);
    }
    /**
     * Sets the value of the parameters of the class BIMdxMvxCousin.
     */
    public void setParameters(IBIMdxMember m, IBIMdxMember l)
  {
      setMember0(m);
      setMember1(l);
    }

    private IBIMdxMember member0 = null;

  public boolean setMember0(IBIMdxMember m)
  {
    member0 = m;
    return true;
  }

  public IBIMdxMember getMember0()
  {
    return member0;
  }

    private IBIMdxMember member1= null;

    public boolean setMember1(IBIMdxMember l)
  {
    member1 = l;
    return true;
  }

  public IBIMdxMember getMember1()
  {
    return member1;
  }

  /**
   * Prepends "COUSIN(" to the first member's buffer, then appends ", ", the second member's text
   * and ")". For example, members rendering as A and B give COUSIN(A, B).
   */
  public StringBuffer getExpression()
  {
    // add values
    return getMember0().getExpression().insert(0, "COUSIN(").append(", ").append(getMember1().getExpression()).append(")");
  }
    
}

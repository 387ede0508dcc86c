/*
 * Renders the MDX LINREGINTERCEPT function from a set and one or two numeric value expressions.
 * The constructor clears all three, and setParameters or the setters fill them. getExpression
 * builds on the set's buffer and always writes the first numeric expression. It adds the second
 * only when one is present.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public  final class BIMdxNvfLinRegIntercept implements IBIMdxExpression, IBIMdxNumericValueFunction, IBIMdxNvfLinRegIntercept
{
    /**
     * Creates an instance of BIMdxNvfLinRegIntercept.
     */
    public BIMdxNvfLinRegIntercept()
    {
    setSet(null);
    setNumericValueExpression0(null);
    setNumericValueExpression1(null);
    }
    /**
     * Sets the value of the parameters of the class BIMdxNvfLinRegIntercept.
     */
    public void setParameters(IBIMdxSet s, IBIMdxNumericValueExpression nve1, IBIMdxNumericValueExpression nve2)
    {
      setSet(s);
      // The parameters named nve1 and nve2 are stored in the fields numbered 0 and 1, so the first
      // of them becomes the required expression.
      setNumericValueExpression0(nve1);
      setNumericValueExpression1(nve2);
    }

    private IBIMdxSet set = null;

  public boolean setSet(IBIMdxSet s)
  {
      set = s;
    return true;
  }

  public IBIMdxSet getSet()
  {
    return set;
  }

    private IBIMdxNumericValueExpression numericValueExpression0= null;

    public boolean setNumericValueExpression0(IBIMdxNumericValueExpression nve)
  {
    numericValueExpression0 = nve;
    return true;
  }

  public IBIMdxNumericValueExpression getNumericValueExpression0()
  {
    return numericValueExpression0;
  }


  private IBIMdxNumericValueExpression numericValueExpression1= null;

  public boolean setNumericValueExpression1(IBIMdxNumericValueExpression nve)
{
  numericValueExpression1 = nve;
  return true;
}

  public IBIMdxNumericValueExpression getNumericValueExpression1()
{
  return numericValueExpression1;
}

  /**
   * Both the set and numericValueExpression0 are dereferenced unconditionally, so each must be set
   * before this is called.
   */
  public StringBuffer getExpression()
  {
      // allocate target string buffer
      StringBuffer expr = getSet().getExpression();
       // some initialization
      expr.insert(0, "LINREGINTERCEPT(");

      // The separator and the first numeric expression are appended with no null check. Set S and
      // expression X give LINREGINTERCEPT(S, X so far.
      expr.append(", ");

      expr.append(getNumericValueExpression0().getExpression());

      // The second expression is optional. With Y set, the result is LINREGINTERCEPT(S, X, Y);
      // without it, the result is LINREGINTERCEPT(S, X).
      if (getNumericValueExpression1() != null)
      {
        expr.append(", ");
        expr.append(getNumericValueExpression1().getExpression());
      }
      // save ending bracket
      // to match insert(0, () above
      return expr.append(")");
   }
}

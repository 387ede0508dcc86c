/*
 * Renders the MDX LINREGPOINT function. Its first argument is a numeric value expression, followed
 * by a set, a second required numeric expression and an optional third. The constructor clears all
 * four, and setParameters or the setters fill them. getExpression builds on the first numeric
 * expression's buffer, not the set's, and appends the rest in order.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public  final class BIMdxNvfLinRegPoint implements IBIMdxExpression, IBIMdxNumericValueFunction, IBIMdxNvfLinRegPoint
{
    /**
     * Creates an instance of BIMdxNvfLinRegPoint.
     */
    public BIMdxNvfLinRegPoint()
    {
    setNumericValueExpression0(null);
    setSet(null);
    setNumericValueExpression1(null);
    setNumericValueExpression2(null);
    }
    /**
     * Sets the value of the parameters of the class BIMdxNvfLinRegPoint.
     */
    public void setParameters(IBIMdxNumericValueExpression nve0, IBIMdxSet s, IBIMdxNumericValueExpression nve1, IBIMdxNumericValueExpression nve2)
    {
      // The parameters are stored in the same order they are rendered: nve0, then the set, then
      // nve1, then nve2.
      setNumericValueExpression0(nve0);
      setSet(s);
      setNumericValueExpression1(nve1);
      setNumericValueExpression2(nve2);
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

  private IBIMdxNumericValueExpression numericValueExpression2= null;

  public boolean setNumericValueExpression2(IBIMdxNumericValueExpression nve)
{
  numericValueExpression2 = nve;
  return true;
}

  public IBIMdxNumericValueExpression getNumericValueExpression2()
{
  return numericValueExpression2;
}
  /**
   * Rendering starts from numericValueExpression0's buffer. It then dereferences the set and
   * numericValueExpression1, so all three must be non-null.
   */
  public StringBuffer getExpression()
  {
      // allocate target string buffer
      StringBuffer expr = getNumericValueExpression0().getExpression();
       // some initialization
      expr.insert(0, "LINREGPOINT(");

      // The set follows the first numeric expression. X and S give LINREGPOINT(X, S so far.
      expr.append(", ");

      expr.append(getSet().getExpression());

      expr.append(", ");

      // The second numeric expression is required and is appended without a check. Y gives
      // LINREGPOINT(X, S, Y before the optional part.
      expr.append(getNumericValueExpression1().getExpression());
 
      // The third numeric expression is optional. With Z set, the result is LINREGPOINT(X, S, Y,
      // Z); without it, the result is LINREGPOINT(X, S, Y).
      if (getNumericValueExpression2() != null)
      {
        expr.append(", ");
        expr.append(getNumericValueExpression2().getExpression());
      }
      // save ending bracket
      // to match insert(0, () above
      return expr.append(")");
 }
}

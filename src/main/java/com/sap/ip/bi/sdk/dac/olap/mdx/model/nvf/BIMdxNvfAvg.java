/*
 * Represents the MDX AVG function over a set, with an optional numeric value expression. The
 * constructor clears both parameters, and setParameters or the setters fill them. getExpression
 * takes the set's buffer, prepends the function name and appends the numeric expression only when
 * it is set.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxNumericValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

public  final class BIMdxNvfAvg implements IBIMdxExpression, IBIMdxNumericValueFunction, IBIMdxNvfAvg
{
    /**
     * Creates an instance of BIMdxNvfAvg.
     */
    public BIMdxNvfAvg()
    {
    setSet(null);
    setNumericValueExpression(null);
    }
    /**
     * Sets the value of the parameters of the class BIMdxNvfAvg.
     */
    public void setParameters(IBIMdxSet s, IBIMdxNumericValueExpression nve)
    {
      setSet(s);
      setNumericValueExpression(nve);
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

    private IBIMdxNumericValueExpression numericValueExpression= null;

    public boolean setNumericValueExpression(IBIMdxNumericValueExpression nve)
  {
    numericValueExpression = nve;
    return true;
  }

  public IBIMdxNumericValueExpression getNumericValueExpression()
  {
    return numericValueExpression;
  }

 /**
  * The set must be non-null, because its buffer is taken as the start of the result and extended
  * in place.
  */
 public StringBuffer getExpression()
  {
      // allocate target string buffer
      StringBuffer expr = getSet().getExpression();
       // some initialization
      expr.insert(0, "AVG(");

      // The numeric expression is optional. Set S alone gives AVG(S). Adding numeric expression N
      // gives AVG(S, N).
      if (getNumericValueExpression() != null)
      {
        expr.append(", ");
        expr.append(getNumericValueExpression().getExpression());
      }
      // save ending bracket
      // to match insert(0, () above
      return expr.append(")");
   }
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * Axis specification
 */
public final class BIMdxAxisSpecification implements IBIMdxExpression,
    IBIMdxAxisSpecification {
  
  /**
   * Constructor BIMdxAxisSpecification
   */
  public BIMdxAxisSpecification() {
    // Set and axis name start null and must both be assigned before getExpression is called.
    setNonEmpty(false);
    setSet(null);
    setDimProps(null);
    setAxisName(null);
  }

  /**
   * Set parameters (for convenience)
   * 
   * @param nonEmpty Non empty
   * @param set Set
   * @param dimProps Dimension properties
   * @param axisName Axis name
   */
  public void setParameters(boolean nonEmpty, IBIMdxSet set, 
      IBIMdxDimProps dimProps, IBIMdxAxisName axisName) {
    setNonEmpty(nonEmpty);
    setSet(set);
    setDimProps(dimProps);
    setAxisName(axisName);
  }
  
  private boolean nonEmpty = false;
  
  /**
   * Set non empty
   * 
   * @param value Non empty
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setNonEmpty(boolean value) {      
    nonEmpty = value;
    
    return true;
  }
  
  /**
   * Get non empty
   * 
   * @return Non empty
   */  
  public boolean isNonEmpty() {      
    return nonEmpty;    
  }

  private IBIMdxSet set = null;
  
  /**
   * Set set
   * 
   * @param value Set
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setSet(IBIMdxSet value) {      
    set = value;
    
    return true;
  }
  
  /**
   * Get set
   * 
   * @return Set
   */  
  public IBIMdxSet getSet() {      
    return set;    
  }

  private IBIMdxDimProps dimProps = null;
  
  /**
   * Set dimension properties
   * 
   * @param value Dimension properties
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setDimProps(IBIMdxDimProps value) {      
    dimProps = value;
    
    return true;
  }
  
  /**
   * Get dimension properties
   * 
   * @return Dimension properties
   */  
  public IBIMdxDimProps getDimProps() {      
    return dimProps;    
  }

  private IBIMdxAxisName axisName = null;
  
  /**
   * Set axis name
   * 
   * @param value Axis name
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setAxisName(IBIMdxAxisName value) {      
    axisName = value;
    
    return true;
  }
  
  /**
   * Get axis name
   * 
   * @return Axis name
   */  
  public IBIMdxAxisName getAxisName() {      
    return axisName;    
  }

  /**
   * @see IBIMdxExpression#getExpression()
   */
  public StringBuffer getExpression() {
    // The set's buffer is modified in place and returned, so if getSet hands back a shared buffer,
    // the set's own text changes too. A null set throws NullPointerException.
    StringBuffer expr = getSet().getExpression();
    
    // When the set is not non-empty, a single space is prepended instead of nothing, so the text
    // always starts with a separator. For example, {A} with an axis name of COLUMNS gives " {A} ON
    // COLUMNS".
    expr.insert(0, isNonEmpty() ? "NON EMPTY " : " ");
    
    // Dimension properties are optional, so null is skipped here, but the axis name below is
    // required and a null one throws.
    if (getDimProps() != null) {
      expr.append(" ");
      expr.append(getDimProps().getExpression());
    }
    
    expr.append(" ON ");
    expr.append(getAxisName().getExpression());
    
    return expr;
  }
  
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Drop set statement
 */
public final class BIMdxDropSetStatement implements IBIMdxExpression,
    IBIMdxDropFormulaStatement, IBIMdxDropSetStatement {
  
  /**
   * Constructor BIMdxDropSetStatement
   */
  public BIMdxDropSetStatement() {
  }
  
  /**
   * Set parameters (for convenience)
   * 
   * @param setName Set name
   */
  public void setParameters(List setName) {
    setSetName(setName);
  }
  
  private List setName = new ArrayList();
  
  /**
   * Set set name
   * 
   * @param entries Set name
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setSetName(List entries) {      
    setName = entries;     
    
    return true;
  }
  
  /**
   * Get set name
   * 
   * @return Set name
   */  
  public List getSetName() {      
    return setName;    
  }

  /**
   * Add set name
   * 
   * @param entries Set name
   * @return true if the operation was successful; false otherwise
   */
  public boolean addSetName(IBIMdxSetName entries) {
    setName.add(entries);
    
    return true;
  }
  
  /**
   * Remove set name
   * 
   * @param entries Set name
   * @return true if the operation was successful; false otherwise
   */
  public boolean removeSetName(IBIMdxSetName entries) {
    setName.remove(entries);
    
    return true;
  }

  /**
   * @see IBIMdxExpression#getExpression()
   */
  public StringBuffer getExpression() {
    // One DROP SET keyword precedes the whole comma-separated list, for example "DROP SET s1, s2".
    // An empty list returns null, and a null list throws.
    Iterator iterator = getSetName().iterator();
    StringBuffer expr = null;
    boolean atLeastOnce = false;
    while (iterator.hasNext()) {
      if (atLeastOnce) {
        expr.append(", ").append(((IBIMdxSetName) iterator.next()).getExpression());
      }
      else {
        // The first set name's buffer is prefixed in place and reused as the result.
        expr = ((IBIMdxSetName) iterator.next()).getExpression();
        expr.insert(0, "DROP SET ");
        atLeastOnce = true;
      }
    }

    return expr;
  }
  
}

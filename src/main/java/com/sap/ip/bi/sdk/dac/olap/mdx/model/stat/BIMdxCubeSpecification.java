package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxCubeName;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Cube specification
 */
public final class BIMdxCubeSpecification implements IBIMdxExpression,
    IBIMdxCubeSpecification {
  
  /**
   * Constructor BIMdxCubeSpecification
   */
  public BIMdxCubeSpecification() {
  }
  
  /**
   * Set parameters (for convenience)
   * 
   * @param cubeName Cube name
   */
  public void setParameters(List cubeName) {
    setCubeName(cubeName);
  }
  
  private List cubeName = new ArrayList();
  
  /**
   * Set cube name
   * 
   * @param entries Cube name
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setCubeName(List entries) {      
    // The given list is stored by reference, so add and remove calls act on the caller's list.
    cubeName = entries;     
    
    return true;
  }
  
  /**
   * Get cube name
   * 
   * @return Cube name
   */  
  public List getCubeName() {      
    return cubeName;    
  }

  /**
   * Add cube name
   * 
   * @param entries Cube name
   * @return true if the operation was successful; false otherwise
   */
  public boolean addCubeName(IBIMdxCubeName entries) {
    cubeName.add(entries);
    
    return true;
  }
  
  /**
   * Remove cube name
   * 
   * @param entries Cube name
   * @return true if the operation was successful; false otherwise
   */
  public boolean removeCubeName(IBIMdxCubeName entries) {
    cubeName.remove(entries);
    
    return true;
  }

  /**
   * @see IBIMdxExpression#getExpression()
   */
  public StringBuffer getExpression() {
    // Names are joined with ", " and no prefix is added. An empty list returns null, and a null
    // list throws.
    Iterator iterator = getCubeName().iterator();
    StringBuffer expr = null;
    boolean atLeastOnce = false;
    while (iterator.hasNext()) {
      if (atLeastOnce) {
        expr.append(", ").append(((IBIMdxCubeName) iterator.next()).getExpression());
      }
      else {
        // The first name's buffer is reused as the result, so appending to it changes whatever
        // that name object returned.
        expr = ((IBIMdxCubeName) iterator.next()).getExpression();
        atLeastOnce = true;
      }
    }

    return expr;
  }
  
}

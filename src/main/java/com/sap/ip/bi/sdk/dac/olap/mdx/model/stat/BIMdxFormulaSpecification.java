package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Formula specification
 */
public final class BIMdxFormulaSpecification implements IBIMdxExpression,
    IBIMdxFormulaSpecification {
  
  /**
   * Constructor BIMdxFormulaSpecification
   */
  public BIMdxFormulaSpecification() {
  }

  /**
   * Set parameters (for convenience)
   * 
   * @param singleFormulaSpecification Single formula specification
   */
  public void setParameters(List singleFormulaSpecification) {
    setSingleFormulaSpecification(singleFormulaSpecification);
  }
  
  private List singleFormulaSpecification = new ArrayList();
  
  /**
   * Set single formula specification
   * 
   * @param entries Single formula specification
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setSingleFormulaSpecification(List entries) {      
    // The list is stored by reference. A null list makes getExpression throw.
    singleFormulaSpecification = entries;     
    
    return true;
  }
  
  /**
   * Get single formula specification
   * 
   * @return Single formula specification
   */  
  public List getSingleFormulaSpecification() {      
    return singleFormulaSpecification;    
  }

  /**
   * Add single formula specification
   * 
   * @param entries Single formula specification
   * @return true if the operation was successful; false otherwise
   */
  public boolean addSingleFormulaSpecification(IBIMdxSingleFormulaSpecification entries) {
    singleFormulaSpecification.add(entries);
    
    return true;
  }
  
  /**
   * Remove single formula specification
   * 
   * @param entries Single formula specification
   * @return true if the operation was successful; false otherwise
   */
  public boolean removeSingleFormulaSpecification(IBIMdxSingleFormulaSpecification entries) {
    singleFormulaSpecification.remove(entries);
    
    return true;
  }

  /**
   * @see IBIMdxExpression#getExpression()
   */
  public StringBuffer getExpression() {
    // Entries are separated by a newline, not a comma, and no keyword is added, because each entry
    // renders its own MEMBER or other lead-in. An empty list returns null, which makes
    // BIMdxCreateFormulaStatement throw.
    Iterator iterator = getSingleFormulaSpecification().iterator();
    StringBuffer expr = null;
    boolean atLeastOnce = false;
    while (iterator.hasNext()) {
      if (atLeastOnce) {
        expr.append("\n").append(((IBIMdxSingleFormulaSpecification) iterator.next()).getExpression());
      }
      else {
        // The first entry's buffer becomes the result, and later entries are appended into it.
        expr = ((IBIMdxSingleFormulaSpecification) iterator.next()).getExpression();
        atLeastOnce = true;
      }
    }

    return expr;
  }
  
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Cell properties
 */
public final class BIMdxCellProps implements IBIMdxExpression,
    IBIMdxCellProps {
  
  /**
   * Constructor BIMdxCellProps
   */
  public BIMdxCellProps() {
    setCell(false);
  }

  /**
   * Set parameters (for convenience)
   * 
   * @param cell Cell properties
   * @param cellProperty Cell property
   */
  public void setParameters(boolean cell, List cellProperty) {
    setCell(cell);
    setCellProperty(cellProperty);
  }
  
  private boolean cell = false;
  
  /**
   * Set cell
   * 
   * @param value Cell
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setCell(boolean value) {      
    cell = value;
    
    return true;
  }
  
  /**
   * Get cell
   * 
   * @return Cell
   */  
  public boolean isCell() {      
    return cell;    
  }

  private List cellProperty = new ArrayList();
  
  /**
   * Set cell property
   * 
   * @param entries Cell property
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setCellProperty(List entries) {      
    // The caller's list is stored without copying, so later add and remove calls change the
    // caller's list as well.
    cellProperty = entries;     
    
    return true;
  }
  
  /**
   * Get cell property
   * 
   * @return Cell property
   */  
  public List getCellProperty() {      
    return cellProperty;    
  }

  /**
   * Add cell property
   * 
   * @param entries Cell property
   * @return true if the operation was successful; false otherwise
   */
  public boolean addCellProperty(IBIMdxCellProperty entries) {
    cellProperty.add(entries);
    
    return true;
  }
  
  /**
   * Remove cell property
   * 
   * @param entries Cell property
   * @return true if the operation was successful; false otherwise
   */
  public boolean removeCellProperty(IBIMdxCellProperty entries) {
    cellProperty.remove(entries);
    
    return true;
  }

  /**
   * @see IBIMdxExpression#getExpression()
   */
  public StringBuffer getExpression() {
    // An empty list returns null rather than an empty buffer, so callers must check for null. A
    // null list, which setCellProperty accepts, throws here.
    Iterator iterator = getCellProperty().iterator();
    StringBuffer expr = null;
    boolean atLeastOnce = false;
    while (iterator.hasNext()) {
      if (atLeastOnce) {
        expr.append(", ").append(((IBIMdxCellProperty) iterator.next()).getExpression());
      }
      else {
        // The first property's buffer becomes the result and is prefixed in place. For example,
        // the properties VALUE and FORMATTED_VALUE with cell set give "CELL PROPERTIES VALUE,
        // FORMATTED_VALUE".
        expr = ((IBIMdxCellProperty) iterator.next()).getExpression();
        expr.insert(0, isCell() ? "CELL PROPERTIES " : "PROPERTIES ");
        atLeastOnce = true;
      }
    }

    return expr;
  }
  
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxProperty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Dimension properties
 */
public final class BIMdxDimProps implements IBIMdxExpression,
    IBIMdxDimProps {
  
  /**
   * Constructor BIMdxDimProps
   */
  public BIMdxDimProps() {
    setDimension(false);
  }

  /**
   * Set parameters (for convenience)
   * 
   * @param dimension Dimension
   * @param property Property
   */
  public void setParameters(boolean dimension, List property) {
    setDimension(dimension);
    setProperty(property);
  }
  
  private boolean dimension = false;
  
  /**
   * Set dimension
   * 
   * @param value Dimension
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setDimension(boolean value) {      
    dimension = value;
    
    return true;
  }
  
  /**
   * Get dimension
   * 
   * @return Dimension
   */  
  public boolean isDimension() {      
    return dimension;    
  }

  private List property = new ArrayList();
  
  /**
   * Set property
   * 
   * @param entries Property
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setProperty(List entries) {      
    // The list is stored by reference. A null list makes getExpression throw.
    property = entries;     
    
    return true;
  }
  
  /**
   * Get property
   * 
   * @return Property
   */  
  public List getProperty() {      
    return property;    
  }

  /**
   * Add property
   * 
   * @param entries Property
   * @return true if the operation was successful; false otherwise
   */
  public boolean addProperty(IBIMdxProperty entries) {
    property.add(entries);
    
    return true;
  }
  
  /**
   * Remove property
   * 
   * @param entries Property
   * @return true if the operation was successful; false otherwise
   */
  public boolean removeProperty(IBIMdxProperty entries) {
    property.remove(entries);
    
    return true;
  }

  /**
   * @see IBIMdxExpression#getExpression()
   * Duplicates property names are removed
   */
  public StringBuffer getExpression() {
    Iterator iterator = getProperty().iterator();
    StringBuffer expr = null;
    // Duplicates are detected by their rendered text, so two property objects with identical
    // expressions appear only once and the first occurrence keeps its position.
    HashSet propNames = new HashSet();
    while (iterator.hasNext()) {
	  StringBuffer propertyExpression = ((IBIMdxProperty) iterator.next()).getExpression();
	  if (propNames.contains(propertyExpression.toString()) == false) {
	    // The prefix is built only when the first unique property arrives, so an empty list yields
	    // null rather than a bare "PROPERTIES ".
	    if (expr == null) {
		  // A new buffer is used here, so unlike the other list renderers the property's own
		  // buffer is not modified in place.
		  expr = new StringBuffer(isDimension() ? "DIMENSION PROPERTIES " : "PROPERTIES ");
	    }
      else {
	    expr.append(", ");
      }
      propNames.add(propertyExpression.toString());
	  expr.append(propertyExpression);
    }
    }

    return expr;
  }
  
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxIdentifier;

/**
 * Member property definition
 */
public final class BIMdxMemberPropertyDefinition implements IBIMdxExpression,
    IBIMdxMemberPropertyDefinition {
  
  /**
   * Constructor BIMdxMemberPropertyDefinition
   */
  public BIMdxMemberPropertyDefinition() {
    // Both parts start null and must be set before the definition is rendered.
    setIdentifier(null);
    setValueExpression(null);
  }

  /**
   * Set parameters (for convenience)
   * 
   * @param identifier Identifier
   * @param valueExpression Value expression
   */
  public void setParameters(IBIMdxIdentifier identifier, IBIMdxValueExpression valueExpression) {
    setIdentifier(identifier);
    setValueExpression(valueExpression);
  }
  
  private IBIMdxIdentifier identifier = null;
  
  /**
   * Set identifier
   * 
   * @param value Identifier
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setIdentifier(IBIMdxIdentifier value) {      
    identifier = value;
    
    return true;
  }
  
  /**
   * Get identifier
   * 
   * @return Identifier
   */
  public IBIMdxIdentifier getIdentifier() {      
    return identifier;    
  }
  
  private IBIMdxValueExpression valueExpression = null;
  
  /**
   * Set value expression
   * 
   * @param value Value expression
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setValueExpression(IBIMdxValueExpression value) {      
    valueExpression = value;
    
    return true;
  }
  
  /**
   * Get value expression
   * 
   * @return Value expression
   */
  public IBIMdxValueExpression getValueExpression() {      
    return valueExpression;    
  }

  /**
   * @see IBIMdxExpression#getExpression()
   */
  public StringBuffer getExpression() {
    // Both parts are required, and a null identifier or value expression throws. The identifier's
    // buffer is appended to in place. For example, identifier FORMAT_STRING and value '0.0' give
    // "FORMAT_STRING = '0.0'".
    return (getIdentifier().getExpression()).append(" = ").append(getValueExpression().getExpression());
  }
  
}

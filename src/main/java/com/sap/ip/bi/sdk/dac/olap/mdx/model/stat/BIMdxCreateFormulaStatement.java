package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * Create formula statement
 */
public final class BIMdxCreateFormulaStatement implements IBIMdxExpression,
    IBIMdxMdxStatement, IBIMdxCreateFormulaStatement {
  
  /**
   * Constructor BIMdxCreateFormulaStatement
   */
  public BIMdxCreateFormulaStatement() {
    // Both parts start null, and the formula specification must be set before getExpression is
    // called.
    setScope(null);
    setFormulaSpecification(null);
  }

  /**
   * Set parameters (for convenience)
   * 
   * @param scope Scope
   * @param formulaSpecification Formula specification
   */
  public void setParameters(IBIMdxScope scope, IBIMdxFormulaSpecification formulaSpecification) {
    setScope(scope);
    setFormulaSpecification(formulaSpecification);
  }
  
  private IBIMdxScope scope = null;
  
  /**
   * Set scope
   * 
   * @param value Scope
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setScope(IBIMdxScope value) {      
    scope = value;
    
    return true;
  }
  
  /**
   * Get scope
   * 
   * @return Scope
   */
  public IBIMdxScope getScope() {      
    return scope;    
  }
  
  private IBIMdxFormulaSpecification formulaSpecification = null;
  
  /**
   * Set formula specification
   * 
   * @param value Formula specification
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setFormulaSpecification(IBIMdxFormulaSpecification value) {      
    formulaSpecification = value;
    
    return true;
  }
  
  /**
   * Get formula specification
   * 
   * @return Formula specification
   */
  public IBIMdxFormulaSpecification getFormulaSpecification() {      
    return formulaSpecification;    
  }

  /**
   * @see IBIMdxExpression#getExpression()
   */
  public StringBuffer getExpression() {
    // The formula buffer is modified in place. Inserts at index 0 run in reverse order, scope text
    // then a space and finally CREATE, giving "CREATE <scope> <formula>".
    StringBuffer expr = getFormulaSpecification().getExpression();

    // The scope is optional and is left out when null, giving "CREATE <formula>". A null formula
    // specification throws.
    if (getScope() != null) {
      expr.insert(0, " ").insert(0, getScope().getExpression());
    }
    expr.insert(0, "CREATE ");
        
    return expr;
  }

}

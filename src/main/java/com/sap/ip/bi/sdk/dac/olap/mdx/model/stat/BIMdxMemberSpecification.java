package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Member specification
 */
public final class BIMdxMemberSpecification implements IBIMdxExpression,
    IBIMdxSingleFormulaSpecification, IBIMdxMemberSpecification {
  
  /**
   * Constructor BIMdxMemberSpecification
   */
  public BIMdxMemberSpecification() {
    // The property definition list is not reset here and starts as an empty list. The name and
    // value expression must be set before getExpression is called, or it throws.
    setMemberName(null);
    setValueExpression(null);
    setSolveOrderSpecification(null);
  }

  /**
   * Set parameters (for convenience)
   * 
   * @param memberName Member name
   * @param valueExpression Value expression
   * @param solveOrderSpecification Solve order specification
   * @param memberPropertyDefinition Member property definition
   */
  public void setParameters(IBIMdxMemberName memberName, IBIMdxValueExpression valueExpression, 
      IBIMdxSolveOrderSpecification solveOrderSpecification, List memberPropertyDefinition) {
    setMemberName(memberName);
    setValueExpression(valueExpression);
    setSolveOrderSpecification(solveOrderSpecification);
    setMemberPropertyDefinition(memberPropertyDefinition);
  }

  private IBIMdxMemberName memberName = null;
  
  /**
   * Set member name
   * 
   * @param value Member name
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setMemberName(IBIMdxMemberName value) {      
    memberName = value;
    
    return true;
  }
  
  /**
   * Get member name
   * 
   * @return Member name
   */
  public IBIMdxMemberName getMemberName() {      
    return memberName;    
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

  private IBIMdxSolveOrderSpecification solveOrderSpecification = null;
  
  /**
   * Set solve order specification
   * 
   * @param value Solve order specification
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setSolveOrderSpecification(IBIMdxSolveOrderSpecification value) {      
    solveOrderSpecification = value;
    
    return true;
  }
  
  /**
   * Get solve order specification
   * 
   * @return Solve order specification
   */
  public IBIMdxSolveOrderSpecification getSolveOrderSpecification() {      
    return solveOrderSpecification;    
  }

  private List memberPropertyDefinition = new ArrayList();
  
  /**
   * Set member property definition
   * 
   * @param entries Member property definition
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setMemberPropertyDefinition(List entries) {      
    memberPropertyDefinition = entries;     
    
    return true;
  }
  
  /**
   * Get member property definition
   * 
   * @return Member property definition
   */  
  public List getMemberPropertyDefinition() {      
    return memberPropertyDefinition;    
  }

  /**
   * Add member property definition
   * 
   * @param entries Member property definition
   * @return true if the operation was successful; false otherwise
   */
  public boolean addMemberPropertyDefinition(IBIMdxMemberPropertyDefinition entries) {
    memberPropertyDefinition.add(entries);
    
    return true;
  }
  
  /**
   * Remove member property definition
   * 
   * @param entries Member property definition
   * @return true if the operation was successful; false otherwise
   */
  public boolean removeMemberPropertyDefinition(IBIMdxMemberPropertyDefinition entries) {
    memberPropertyDefinition.remove(entries);
    
    return true;
  }

  /**
   * @see IBIMdxExpression#getExpression()
   */
  public StringBuffer getExpression() {
    // The member name's buffer is modified in place and returned, so the name object's buffer ends
    // up holding the whole member text.
    StringBuffer expr = (getMemberName().getExpression());

    // The layout is MEMBER, a newline and indent, the name, AS, a newline, and the value quoted in
    // single quotes. For example, name [M].[X] and value 1+2 give "MEMBER\n  [M].[X] AS\n '1+2'".
    expr.insert(0, "MEMBER\n  ");
    
    expr.append(" AS\n '");
    expr.append(getValueExpression().getExpression());
    // Any quote inside the value expression is not escaped here.
    expr.append("'");

    // The solve order is optional and follows on a new line after a comma. A null one is skipped.
    if (getSolveOrderSpecification() != null) {
      expr.append("\n, ").append(getSolveOrderSpecification().getExpression());
    }

    // A null list is allowed here and is skipped, unlike the other list renderers. An empty list
    // adds nothing.
    if (getMemberPropertyDefinition() != null) {
      Iterator iterator = getMemberPropertyDefinition().iterator();
      while (iterator.hasNext()) {
        // Each property definition is appended after ", " on the same line, after the solve order
        // if present.
        expr.append(", ").append (((IBIMdxMemberPropertyDefinition) iterator.next()).getExpression());
      }
    }

    return expr;
  }
  
}

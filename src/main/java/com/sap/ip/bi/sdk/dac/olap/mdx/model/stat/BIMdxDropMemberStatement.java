package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Drop member statement
 */
public final class BIMdxDropMemberStatement implements IBIMdxExpression,
    IBIMdxDropFormulaStatement, IBIMdxDropMemberStatement {
  
  /**
   * Constructor BIMdxDropMemberStatement
   */
  public BIMdxDropMemberStatement() {
  }  
  
  /**
   * Set parameters (for convenience)
   * 
   * @param memberName Member name
   */
  public void setParameters(List memberName) {
    setMemberName(memberName);
  }
  
  private List memberName = new ArrayList();
  
  /**
   * Set member name
   * 
   * @param entries Member name
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setMemberName(List entries) {      
    // The list is kept by reference, so changes made by the caller are visible here.
    memberName = entries;     
    
    return true;
  }
  
  /**
   * Get member name
   * 
   * @return Member name
   */  
  public List getMemberName() {      
    return memberName;    
  }

  /**
   * Add member name
   * 
   * @param entries Member name
   * @return true if the operation was successful; false otherwise
   */
  public boolean addMemberName(IBIMdxMemberName entries) {
    memberName.add(entries);
    
    return true;
  }
  
  /**
   * Remove member name
   * 
   * @param entries Member name
   * @return true if the operation was successful; false otherwise
   */
  public boolean removeMemberName(IBIMdxMemberName entries) {
    memberName.remove(entries);
    
    return true;
  }

  /**
   * @see IBIMdxExpression#getExpression()
   */
  public StringBuffer getExpression() {
    // One DROP MEMBER keyword precedes the whole comma-separated list, for example "DROP MEMBER a,
    // b". An empty list returns null.
    Iterator iterator = getMemberName().iterator();
    StringBuffer expr = null;
    boolean atLeastOnce = false;
    while (iterator.hasNext()) {
      if (atLeastOnce) {
        expr.append(", ").append(((IBIMdxMemberName) iterator.next()).getExpression());
      }
      else {
        // The first member name's buffer is prefixed in place and becomes the result.
        expr = ((IBIMdxMemberName) iterator.next()).getExpression();
        expr.insert(0, "DROP MEMBER ");
        atLeastOnce = true;
      }
    }

    return expr;
  }

}

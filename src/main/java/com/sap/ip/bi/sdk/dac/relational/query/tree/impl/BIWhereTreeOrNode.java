/*
 * Joins two child conditions with OR and renders them as OR(left,right) from the superclass
 * getters.
 */
package com.sap.ip.bi.sdk.dac.relational.query.tree.impl;

import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeOrNode;

public class BIWhereTreeOrNode extends BIWhereTreeBinaryNode implements IBIWhereTreeOrNode {

	public BIWhereTreeOrNode(IBIWhereTreeNode left, IBIWhereTreeNode right) {
		super(left, right);
    }

    public String toString() {
    	return "OR(" + getLeft() + "," + getRight() + ")";
    }

    public boolean equals(Object other) {
    	
    	// The type check here keeps other binary node kinds from matching. The rest of the
    	// comparison, like the hash code, comes from the superclass.
    	if (other instanceof IBIWhereTreeOrNode) {
    		return super.equals(other);                		
    	}
    	else {
    		return false;
    	}		
    }

    public int hashCode() {
    	return super.hashCode();
    }
}

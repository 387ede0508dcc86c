/*
 * Negates one child condition by wrapping the child's text as NOT(...). Equality and hash code
 * depend only on the child and handle null, so a null child prints NOT(null) and hashes to 0.
 */
package com.sap.ip.bi.sdk.dac.relational.query.tree.impl;

import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNotNode;

public class BIWhereTreeNotNode extends BIWhereTreeUnaryNode implements IBIWhereTreeNotNode {

	public BIWhereTreeNotNode(IBIWhereTreeNode child) {
		super(child);
    }

    public String toString() {
        return "NOT(" + getChild() + ")";
    }

    public boolean equals(Object other) {
    	
    	if (other instanceof IBIWhereTreeNotNode) {
    		return getChild() == null ? 
            		getChild() == ((IBIWhereTreeNotNode)other).getChild() : 
    			    	getChild().equals(((IBIWhereTreeNotNode)other).getChild());            		
    	}
    	else {
    		return false;
    	}		
    }

    public int hashCode() {
    	return getChild() == null ? 0 : getChild().hashCode();
    }
}

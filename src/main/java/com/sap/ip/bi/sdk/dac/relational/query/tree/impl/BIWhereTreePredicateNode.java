package com.sap.ip.bi.sdk.dac.relational.query.tree.impl;

import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreePredicateNode;

public class BIWhereTreePredicateNode extends BIWhereTreeNode implements IBIWhereTreePredicateNode {

	private String pred = null;
	
	/**
	 * Leaves pred null, so toString and getUniqueId return null until a subclass sets state.
	 */
	protected BIWhereTreePredicateNode() {
	}
	
	public BIWhereTreePredicateNode(String pred) {
		this.pred = pred;
	}
	
	/**
	 * The predicate text serves as the unique id.
	 */
	public String getUniqueId() {
		return toString();
	}

    public String toString() {
    	return pred;
    }


    public boolean equals(Object other) {
    	
    	if (other instanceof IBIWhereTreePredicateNode) {
    		// Two nodes with null predicate text are equal; otherwise the texts must match
    		// exactly.
    		return getUniqueId() == null ? 
        			getUniqueId() == ((IBIWhereTreePredicateNode)other).getUniqueId() : 
        				getUniqueId().equals(((IBIWhereTreePredicateNode)other).getUniqueId());            		
    	}
    	else {
    		return false;
    	}		
    }

    public int hashCode() {
    	// Derived from the predicate text, so two equal nodes have the same hash code.
    	return getUniqueId() == null ? 0 : getUniqueId().hashCode();
    }

}

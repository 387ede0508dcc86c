package com.sap.ip.bi.sdk.dac.relational.query.tree.impl;

import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNode;

/**
 * Base of all where-tree nodes; subclasses must give their own string form and equality.
 */
public abstract class BIWhereTreeNode implements IBIWhereTreeNode {

	/**
	 * Returns the string form of the conditional expression.
	 */
	public abstract String toString();

    /**
     * Tests for equality. 
     */
    public abstract boolean equals(Object other);

}

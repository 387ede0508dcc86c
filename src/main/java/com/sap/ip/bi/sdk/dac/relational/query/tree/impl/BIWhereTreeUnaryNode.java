/*
 * Base for where-tree nodes with exactly one child, which the constructor sets once and no setter
 * changes.
 */
package com.sap.ip.bi.sdk.dac.relational.query.tree.impl;

import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeUnaryNode;

public abstract class BIWhereTreeUnaryNode extends BIWhereTreeNode implements IBIWhereTreeUnaryNode {

	private IBIWhereTreeNode child = null;
	
	
    public BIWhereTreeUnaryNode(IBIWhereTreeNode child) {
		super();
		this.child = child;
	}

	/**
	 * Redeclared abstract so each concrete subclass must supply its own text and equality.
	 */
	public abstract String toString();

    public abstract boolean equals(Object other);

	public IBIWhereTreeNode getChild() {
		return child;
	}

}

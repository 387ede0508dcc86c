package com.sap.ip.bi.sdk.dac.relational.query.tree.impl;

import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeAndNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNode;

/**
 * Internal representation of a Boolean AND operation in an SQL
 * where tree.
 * 
 * @see com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeAndNode
 */
public class BIWhereTreeAndNode extends BIWhereTreeBinaryNode implements
		IBIWhereTreeAndNode {

	/**
	 * Creates a new <code>BIWhereTreeAndNode</code> object.
	 * 
	 * @param left the left node of the boolean AND operation.
	 * @param right the right node of the boolean AND operation.
	 */
	public BIWhereTreeAndNode(IBIWhereTreeNode left, IBIWhereTreeNode right) {
		super(left, right);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Renders nested trees recursively. For example, an AND of columns T.A and T.B prints as
		// AND(T.A,T.B).
		return "AND(" + getLeft() + "," + getRight() + ")";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object other) {
		// public access to equality method only if object is of the right type
		if (other instanceof IBIWhereTreeAndNode) {
			// The check above requires both nodes to be AND nodes. The super call then compares
			// the operands in position, so AND(a,b) does not equal AND(b,a).
			return super.equals(other);
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// delegate hash code retrieval
		return super.hashCode();
	}
}

package com.sap.ip.bi.sdk.dac.relational.query.tree.impl;

import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeBinaryNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNode;

/**
 * A base class for any BiQuery where tree binary boolean operations.
 * 
 * @see IBIWhereTreeBinaryNode
 */
public abstract class BIWhereTreeBinaryNode extends BIWhereTreeNode
		implements IBIWhereTreeBinaryNode {

	/**
	 * Either operand may be null. The constructor stores whatever it is given without checking.
	 */
	private IBIWhereTreeNode left = null;

	private IBIWhereTreeNode right = null;

	/**
	 * Creates a new <code>BIWhereTreeBinaryNode</code> object.
	 * 
	 * @param left
	 *            the left node of the binary operation.
	 * @param right
	 *            the right node of the binary operation.
	 */
	public BIWhereTreeBinaryNode(IBIWhereTreeNode left,
			IBIWhereTreeNode right) {
		this.left = left;
		this.right = right;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public abstract String toString();

	/**
	 * {@inheritDoc}
	 */
	public IBIWhereTreeNode getLeft() {
		return left;
	}

	/**
	 * {@inheritDoc}
	 */
	public IBIWhereTreeNode getRight() {
		return right;
	}

	/**
	 * Determines if this where tree binary node is equal to another where tree
	 * binary node.
	 * 
	 * @param other
	 *            the object which this object is compared to.
	 * @return <code>true</code> if both objects are equal; <code>false</code>
	 *         otherwise.
	 */
	@Override
	public boolean equals(Object other) {
		// Operands are compared position by position, left with left and right with right, with no
		// reordering for symmetric operators.
		if (other instanceof IBIWhereTreeBinaryNode) {
			return equalsLeft(((IBIWhereTreeBinaryNode) other).getLeft())
					&& equalsRight(((IBIWhereTreeBinaryNode) other).getRight());
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Depends only on the operands, consistent with equals.
		return 31 * (getLeft() == null ? 0 : getLeft().hashCode()) + (getRight() == null ? 0 : getRight().hashCode());
	}

	/**
	 * Determines if the left node of this binary node equals to the left node
	 * of the other where tree binary node.
	 * 
	 * @param left
	 *            the left node of the other where tree binary node.
	 * @return <code>true</code> if the left nodes are equal;
	 *         <code>false</code> otherwise.
	 */
	protected boolean equalsLeft(IBIWhereTreeNode left) {
		// This comparison is null safe. A null operand equals only another null operand.
		return getLeft() == null ? getLeft() == left : getLeft().equals(left);
	}

	/**
	 * Determines if the right node of this binary node equals to the right node
	 * of the other where tree binary node.
	 * 
	 * @param right
	 *            the right node of the other where tree binary node.
	 * @return <code>true</code> if the right nodes are equal;
	 *         <code>false</code> otherwise.
	 */
	protected boolean equalsRight(IBIWhereTreeNode right) {
		// Same null rule as for the left operand.
		return getRight() == null ? getRight() == right : getRight().equals(
				right);
	}
}

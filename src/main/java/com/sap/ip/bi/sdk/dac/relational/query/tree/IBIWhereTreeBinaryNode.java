package com.sap.ip.bi.sdk.dac.relational.query.tree;

/**
 * A where tree node with two children.
 */
public interface IBIWhereTreeBinaryNode extends IBIWhereTreeNode {
	/**
	 * These are the children of AND and OR nodes. Swapping them does not change the logic.
	 */
	public IBIWhereTreeNode getLeft();

	public IBIWhereTreeNode getRight();
}

package com.sap.ip.bi.sdk.dac.relational.query.tree;

/**
 * A where tree node with one child.
 */
public interface IBIWhereTreeUnaryNode extends IBIWhereTreeNode {
	/**
	 * For a NOT node, this is the node it negates.
	 */
	public IBIWhereTreeNode getChild();
}

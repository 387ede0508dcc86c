package com.sap.ip.bi.sdk.dac.relational.query.tree;

/**
 * A leaf of a where tree.
 */
public interface IBIWhereTreePredicateNode extends IBIWhereTreeNode {
	/**
	 * Identifies the predicate; leaves on the same column share it.
	 */
	public String getUniqueId();
}

package com.sap.ip.bi.sdk.dac.relational.query.tree;

/**
 * A node of a where tree: a predicate or a logical operation.
 */
public interface IBIWhereTreeNode {
}

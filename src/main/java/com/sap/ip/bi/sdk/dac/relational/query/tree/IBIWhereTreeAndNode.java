package com.sap.ip.bi.sdk.dac.relational.query.tree;

/**
 * The conjunction (AND) of its children.
 */
public interface IBIWhereTreeAndNode extends IBIWhereTreeBinaryNode {
}

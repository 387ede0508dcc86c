package com.sap.ip.bi.sdk.dac.relational.query.tree;

/**
 * The disjunction (OR) of its children.
 */
public interface IBIWhereTreeOrNode extends IBIWhereTreeBinaryNode {
}

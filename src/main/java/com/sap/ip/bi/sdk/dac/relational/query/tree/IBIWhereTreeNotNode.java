package com.sap.ip.bi.sdk.dac.relational.query.tree;

/**
 * The negation (NOT) of its child.
 */
public interface IBIWhereTreeNotNode extends IBIWhereTreeUnaryNode {
}

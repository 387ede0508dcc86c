package com.sap.ip.bi.sdk.dac.relational.query.tree;

import org.omg.cwm.resource.relational.Column;

/**
 * A predicate on a column, with the reference of its table (null if unqualified).
 */
public interface IBIWhereTreeColumnNode extends IBIWhereTreePredicateNode {
	/**
	 * This is the column the predicate restricts. Select option conversion groups predicates by
	 * it.
	 */
	public Column getColumn();

	public String getTableRef();
}

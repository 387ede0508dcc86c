package com.sap.ip.bi.sdk.dac.relational.query.tree;

import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLLogicalOperator;

import java.util.List;

import org.omg.cwm.resource.relational.Column;

/**
 * A where condition as a tree, built in postfix order: operands are pushed on a stack and each
 * logical operator combines the top ones; the root is taken from the stack top.
 */
public interface IBIWhereTree {
	public IBIWhereTreeNode getRoot();

	public void setRoot(IBIWhereTreeNode node);

	/**
	 * Removes the root and all operands.
	 */
	public void clear();

	/**
	 * Pushes the root as an operand.
	 */
	public void pushRoot();

	/**
	 * Pops the top operand into the root; does nothing if there is none.
	 */
	public void popRoot();

	/**
	 * Sets the root to the top operand; does nothing if there is none.
	 */
	public void peekRoot();

	/**
	 * Each predicate push adds one operand, and tableRef may be null for an unqualified column.
	 * For example, push a, push b, push OR, push c, push AND, then popRoot gives (a OR b) AND c.
	 */
	public void push(String tableRef, Column column, IBISQLComparisonOperator oper,
		IBIQuery subQuery);

	public void push(String tableRef, Column column, IBISQLComparisonOperator oper,
		String tabRef2, Column column2);

	/**
	 * The values follow IBIWhereTreeColumnValueNode.getValue: two values for BETWEEN and a list
	 * for IN.
	 */
	public void push(String tableRef, Column column, IBISQLComparisonOperator oper,
		Object[] values);

	/**
	 * Combines the top operands: NOT takes one, AND and OR take two.
	 */
	public void push(IBISQLLogicalOperator oper);

	/**
	 * True if the tree, in conjunctive normal form, can be written as select options.
	 */
	public boolean isInSelectOptions();

	public boolean isInMDX();

	/**
	 * The predicates of each OR branch, one set per branch.
	 */
	public List getPredicateList();

	/**
	 * Brings the tree into conjunctive normal form.
	 */
	public void normalize();
}

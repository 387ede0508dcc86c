package com.sap.ip.bi.sdk.dac.relational.query.tree.impl;

import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeColumnSubQueryNode;

import org.omg.cwm.resource.relational.Column;

/**
 * Internal representation of a column sub select node in an SQL where tree
 * that has a comparison operator with a sub select.
 * 
 * @see IBIWhereTreeColumnSubQueryNode
 */
public class BIWhereTreeColumnSubQueryNode extends BIWhereTreeColumnNode
		implements IBIWhereTreeColumnSubQueryNode {

	private IBISQLComparisonOperator oper = null;
	/**
	 * Always non-null after construction, because checkArguments rejects null.
	 */
	private IBIQuery subSelect = null;

	/**
	 * Creates a new <code>BIWhereTreeColumnSubQueryNode</code> object.
	 * 
	 * @param tableRef
	 *            the table reference.
	 * @param column
	 *            the column represented by this where tree node.
	 * @param oper
	 *            the comparison operator for the sub select.
	 * @param subSelect
	 *            the sub select.
	 * 
	 * @exception RuntimeException
	 *                if the <code>column</code>, <code>oper</code> or
	 *                <code>subselect</code> parameter is <code>null</code>.
	 */
	public BIWhereTreeColumnSubQueryNode(String tableRef, Column column,
			IBISQLComparisonOperator oper, IBIQuery subSelect) {
		super(tableRef, column);
		this.oper = oper;
		this.subSelect = subSelect;
		checkArguments();
	}

	/**
	 * Creates a new <code>BIWhereTreeColumnSubQueryNode</code> object.
	 * 
	 * @param column
	 *            the column represented by this where tree node.
	 * @param oper
	 *            the comparison operator for the sub select.
	 * @param subSelect
	 *            the sub select.
	 * 
	 * @exception RuntimeException
	 *                if the <code>column</code>, <code>oper</code> or
	 *                <code>subselect</code> parameter is <code>null</code>.
	 */
	public BIWhereTreeColumnSubQueryNode(Column column,
			IBISQLComparisonOperator oper, IBIQuery subSelect) {
		// Delegates with a null table reference, so the subselect is printed without a column
		// prefix.
		this(null, column, oper, subSelect);
	}

	/**
	 * {@inheritDoc}
	 */
	public IBISQLComparisonOperator getOper() {
		return oper;
	}

	/**
	 * {@inheritDoc}
	 */
	public IBIQuery getSubSelect() {
		return subSelect;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		StringBuffer str = new StringBuffer(super.toString());
		// Relies on oper and subSelect being non-null, which the constructor guarantees. The
		// output reads like "T.A IN " followed by the subquery's own text.
		str.append(' ').append(oper.toString()).append(' ').append(subSelect.toString());
		return str.toString();
	}

	/**
	 * Determines if this column sub query where tree node is equal to another
	 * column sub query where tree node.
	 * 
	 * @param other
	 *            the object which this object is compared to.
	 * @return <code>true</code> if both column sub query where tree nodes are
	 *         equal; <code>false</code> otherwise.
	 */
	@Override
	public boolean equals(Object other) {
		if (other instanceof IBIWhereTreeColumnSubQueryNode) {
			// Requires the same table reference and column, the same operator, and a subquery that
			// is equal by the query's own equals.
			return super.equals(other)
					&& equalsOper((IBIWhereTreeColumnSubQueryNode) other)
					&& equalsQuery((IBIWhereTreeColumnSubQueryNode) other);
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// delegate hash code retrieval
		return super.hashCode();
	}

	/**
	 * Determines if the comparison operator of this node and the
	 * <code>other</code> are equal.
	 * 
	 * @param other
	 *            the column subquery node with which the comparison is made.
	 * @return <code>true</code> if the comparison operators of this node and
	 *         the other are equal; <code>false</code> otherwise.
	 */
	private boolean equalsOper(IBIWhereTreeColumnSubQueryNode other) {
		return oper == null ? oper == other.getOper() : oper.equals(other
				.getOper());
	}

	/**
	 * Determines if the query of this node and the <code>other</code>
	 * are equal.
	 * 
	 * @param other
	 *            the column subquery node with which the comparison is made.
	 * @return <code>true</code> if the queries of this node and the other are
	 *         equal; <code>false</code> otherwise.
	 */
	private boolean equalsQuery(IBIWhereTreeColumnSubQueryNode other) {
		return subSelect == null ? subSelect == other.getSubSelect() : subSelect
				.equals(other.getSubSelect());
	}

	/**
	 * Checks the arguments of the column sub query node.
	 * 
	 * @exception RuntimeException
	 *                if there are invalid arguments or arguments that are
	 *                <code>null</code>.
	 */
	private void checkArguments() {
		// The checks run in this order: a null oper, then an operator other than IN, then a null
		// subselect. The first failure determines which check throws.
		if (oper == null) {
			throw new RuntimeException();
		}
		// only the IN operator is supported for sub selects
		if (!oper.equals(IBISQLComparisonOperator.IN)) {
			throw new RuntimeException();
		}
		if (subSelect == null) {
			throw new RuntimeException();
		}
	}
}

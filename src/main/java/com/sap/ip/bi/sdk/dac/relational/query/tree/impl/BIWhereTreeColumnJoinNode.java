package com.sap.ip.bi.sdk.dac.relational.query.tree.impl;

import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeColumnJoinNode;

import org.omg.cwm.resource.relational.Column;

/**
 * Internal representation of a column node in an SQL where tree
 * that has a comparison operator with two columns from different alias/table.
 * 
 * @see IBIWhereTreeColumnJoinNode
 */
public class BIWhereTreeColumnJoinNode extends BIWhereTreeColumnNode
		implements IBIWhereTreeColumnJoinNode {

	/**
	 * Always non-null after construction, and limited to the six comparison operators accepted in
	 * checkArguments.
	 */
	private IBISQLComparisonOperator oper = null;
	/**
	 * Remains null when a constructor without otherTableRef is used. toString then prints the
	 * other column without a prefix.
	 */
	private String otherTableRef = null;
	private Column otherColumn = null;

	/**
	 * Creates a new <code>BIWhereTreeColumnJoinNode</code> object.
	 * 
	 * @param tableRef
	 *            the table reference.
	 * @param column
	 *            the column represented by this where tree node.
	 * @param oper
	 *            the comparison operator for the join.
	 * @param otherTableRef
	 *            the table reference of the other column.
	 * @param otherColumn
	 *            the other column of the join.
	 * 
	 * @exception RuntimeException
	 *                if the <code>column</code>, <code>oper</code> or
	 *                <code>otherColumn</code> parameter is <code>null</code>.
	 */
	public BIWhereTreeColumnJoinNode(String tableRef, Column column,
			IBISQLComparisonOperator oper, String otherTableRef,
			Column otherColumn) {
		// The super constructor rejects a null column first, so a null column fails there before
		// oper or otherColumn are checked.
		super(tableRef, column);
		this.oper = oper;
		this.otherTableRef = otherTableRef;
		this.otherColumn = otherColumn;
		// Validation runs after every field is assigned, because it reads oper and otherColumn.
		checkArguments();
	}

	/**
	 * Creates a new <code>BIWhereTreeColumnJoinNode</code> object.
	 * 
	 * @param column
	 *            the column represented by this where tree node.
	 * @param oper
	 *            the comparison operator for the join.
	 * @param otherTableRef
	 *            the table reference of the second column of the join.
	 * @param otherColumn
	 *            the other column of the join.
	 * 
	 * @exception RuntimeException
	 *                if the <code>column</code>, <code>oper</code> or
	 *                <code>otherColumn</code> parameter is <code>null</code>.
	 */
	public BIWhereTreeColumnJoinNode(Column column,
			IBISQLComparisonOperator oper, String otherTableRef,
			Column otherColumn) {
		super(column);
		this.oper = oper;
		this.otherTableRef = otherTableRef;
		this.otherColumn = otherColumn;
		checkArguments();
	}

	/**
	 * Creates a new <code>BIWhereTreeColumnJoinNode</code> object.
	 * 
	 * @param tableRef
	 *            the table reference.
	 * @param column
	 *            the column represented by this where tree node.
	 * @param oper
	 *            the comparison operator for the join.
	 * @param otherColumn
	 *            the other column of the join.
	 * 
	 * @exception RuntimeException
	 *                if the <code>column</code>, <code>oper</code> or
	 *                <code>otherColumn</code> parameter is <code>null</code>.
	 */
	public BIWhereTreeColumnJoinNode(String tableRef, Column column,
			IBISQLComparisonOperator oper, Column otherColumn) {
		// This form leaves otherTableRef null.
		super(tableRef, column);
		this.oper = oper;
		this.otherColumn = otherColumn;
		checkArguments();
	}

	/**
	 * Creates a new <code>BIWhereTreeColumnJoinNode</code> object.
	 * 
	 * @param column
	 *            the column represented by this where tree node.
	 * @param oper
	 *            the comparison operator for the join.
	 * @param otherColumn
	 *            the other column of the join.
	 * 
	 * @exception RuntimeException
	 *                if the <code>column</code>, <code>oper</code> or
	 *                <code>otherColumn</code> parameter is <code>null</code>.
	 */
	public BIWhereTreeColumnJoinNode(Column column,
			IBISQLComparisonOperator oper, Column otherColumn) {
		super(column);
		this.oper = oper;
		this.otherColumn = otherColumn;
		checkArguments();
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
	public Column getOtherColumn() {
		return otherColumn;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getOtherTableRef() {
		return otherTableRef;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Builds text such as "T1.A = T2.B", or "T1.A = B" when otherTableRef is null.
		StringBuffer str = new StringBuffer(super.toString());
		str.append(' ').append(oper.toString()).append(' ');
		if (otherTableRef != null) {
			str.append(otherTableRef).append('.');
		}
		if (otherColumn != null) {
			str.append(otherColumn.getName());
		}
		return str.toString();
	}

	/**
	 * Determines if this column join where tree node is equal to another
	 * column join where tree node.
	 * 
	 * @param other
	 *            the object which this object is compared to.
	 * @return <code>true</code> if both column join where tree nodes are
	 *         equal; <code>false</code> otherwise.
	 */
	@Override
	public boolean equals(Object other) {
		if (other instanceof IBIWhereTreeColumnJoinNode) {
			// Equality needs the table reference and column from the super check plus a matching
			// operator, other table reference and other column. Two joins written in opposite
			// directions therefore differ.
			return super.equals(other)
					&& equalsOper((IBIWhereTreeColumnJoinNode) other)
					&& equalsOtherTableRef((IBIWhereTreeColumnJoinNode) other)
					&& equalsOtherColumn((IBIWhereTreeColumnJoinNode) other);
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
	 *            the column join node with which the comparison is made.
	 * @return <code>true</code> if the comparison operators of this node and
	 *         the other are equal; <code>false</code> otherwise.
	 */
	private boolean equalsOper(IBIWhereTreeColumnJoinNode other) {
		// The oper == null branch is not reached after construction, because checkArguments
		// rejects a null oper.
		return oper == null ? oper == other.getOper() : oper.equals(other
				.getOper());
	}

	/**
	 * Determines if the other table reference of this node and the
	 * <code>other</code> are equal.
	 * 
	 * @param other
	 *            the column join node with which the comparison is made.
	 * @return <code>true</code> if the table references of this node and the
	 *         other are equal; <code>false</code> otherwise.
	 */
	private boolean equalsOtherTableRef(IBIWhereTreeColumnJoinNode other) {
		// A null table reference matches only another null, so "A = B" and "T.A = T.B" are not
		// equal.
		return otherTableRef == null ? otherTableRef == other
				.getOtherTableRef() : otherTableRef.equals(other
				.getOtherTableRef());
	}

	/**
	 * Determines if the other column of this node and the <code>other</code>
	 * are equal.
	 * 
	 * @param other
	 *            the column join node with which the comparison is made.
	 * @return <code>true</code> if the columns of this node and the other are
	 *         equal; <code>false</code> otherwise.
	 */
	private boolean equalsOtherColumn(IBIWhereTreeColumnJoinNode other) {
		return otherColumn == null ? otherColumn == other.getOtherColumn()
				: otherColumn.equals(other.getOtherColumn());
	}

	/**
	 * Checks the arguments of the join node.
	 * 
	 * @exception RuntimeException
	 *                if there are invalid arguments or arguments that are
	 *                <code>null</code>.
	 */
	private void checkArguments() {
		// The null checks come before the operator test, so a null oper fails here and is never
		// passed to equals.
		if (otherColumn == null) {
			throw new RuntimeException();
		}
		if (oper == null) {
			throw new RuntimeException();
		}
		// check supported comparison operator
		if (!oper.equals(IBISQLComparisonOperator.EQUALS)
				&& !oper.equals(IBISQLComparisonOperator.NOT_EQUALS)
				&& !oper.equals(IBISQLComparisonOperator.GREATER_EQUALS)
				&& !oper.equals(IBISQLComparisonOperator.GREATER_THAN)
				&& !oper.equals(IBISQLComparisonOperator.LESS_EQUALS)
				&& !oper.equals(IBISQLComparisonOperator.LESS_THAN)) {
			throw new RuntimeException();
		}
	}
}

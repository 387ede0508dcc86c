package com.sap.ip.bi.sdk.dac.relational.query.tree.impl;

import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeColumnNode;

import org.omg.cwm.resource.relational.Column;

/**
 * Internal representation of a column node in an SQL where tree.
 * 
 * @see IBIWhereTreeColumnNode
 */
class BIWhereTreeColumnNode extends BIWhereTreePredicateNode implements
		IBIWhereTreeColumnNode {

	/**
	 * A null tableRef is allowed and means the column is printed and compared without a table
	 * prefix.
	 */
	private String tableRef = null;
	private Column column = null;

	/**
	 * Creates a new <code>BIWhereTreeColumnNode</code> object.
	 * 
	 * @param tableRef
	 *            the table reference.
	 * @param column
	 *            the column represented by this where tree node.
	 * 
	 * @exception RuntimeException
	 *                if the column is <code>null</code>.
	 */
	public BIWhereTreeColumnNode(String tableRef, Column column) {
		this.tableRef = tableRef;
		this.column = column;
		checkArguments();
	}

	/**
	 * Creates a new <code>BIWhereTreeColumnNode</code> object.
	 * 
	 * @param column
	 *            the column represented by this where tree node.
	 * 
	 * @exception RuntimeException
	 *                if the column is <code>null</code>.
	 */
	public BIWhereTreeColumnNode(Column column) {
		// The single-argument form is the same as passing a null table reference.
		this(null, column);
	}

	/**
	 * {@inheritDoc}
	 */
	public Column getColumn() {
		return column;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getTableRef() {
		return tableRef;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getUniqueId() {
		// The id comes from the column's MOF id, so two nodes on the same column share an id even
		// when their table references differ.
		return column != null ? column.refMofId() : null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Produces "T.A" when a table reference is set, and "A" otherwise.
		StringBuffer str = new StringBuffer();
		if (tableRef != null) {
			str.append(tableRef).append('.');
		}
		if (column != null) {
			str.append(column.getName());
		}
		return str.toString();
	}

	/**
	 * Determines if this column where tree node is equal to another
	 * column where tree node.
	 * 
	 * @param other
	 *            the object which this object is compared to.
	 * @return <code>true</code> if both column where tree nodes are equal;
	 *         <code>false</code> otherwise.
	 */
	@Override
	public boolean equals(Object other) {
		// This accepts any column node, including join and subquery subclasses. Those subclasses
		// add their own checks in their overrides.
		if (other instanceof IBIWhereTreeColumnNode) {
			return equalsTableRef((IBIWhereTreeColumnNode) other)
					&& equalsColumn((IBIWhereTreeColumnNode) other);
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
	 * Determines if the table reference of this node and the <code>other</code>
	 * are equal.
	 * 
	 * @param other
	 *            the column node with which the comparison is made.
	 * @return <code>true</code> if the table references of this node and the
	 *         other are equal; <code>false</code> otherwise.
	 */
	private boolean equalsTableRef(IBIWhereTreeColumnNode other) {
		// A null reference equals only a null reference. For example, "A" and "T.A" are unequal.
		return tableRef == null ? tableRef == other.getTableRef() : tableRef
				.equals(other.getTableRef());
	}

	/**
	 * Determines if the column of this node and the <code>other</code> are
	 * equal.
	 * 
	 * @param other
	 *            the column node with which the comparison is made.
	 * @return <code>true</code> if the columns of this node and the other are
	 *         equal; <code>false</code> otherwise.
	 */
	private boolean equalsColumn(IBIWhereTreeColumnNode other) {
		return column == null ? column == other.getColumn() : column
				.equals(other.getColumn());
	}

	/**
	 * Checks the arguments of the column node.
	 * 
	 * @exception RuntimeException
	 *                if the column is <code>null</code>.
	 */
	private void checkArguments() {
		// A null column is the only rejected argument here. Table references are not checked.
		if (column == null) {
			throw new RuntimeException();
		}
	}
}

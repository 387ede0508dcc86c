package com.sap.ip.bi.sdk.dac.relational.query.sql.impl;

import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLKeyword;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLLogicalOperator;

import java.util.HashMap;
import java.util.Map;

/**
 * Internal representation of an SQL Logical Operator.
 * 
 * @see IBISQLLogicalOperator
 */
public class BISQLLogicalOperator implements IBISQLLogicalOperator {

	/**
	 * This is an instance field, not a static constant, so it can only be read through one of the
	 * operator objects.
	 */
	public final int MANY = -1;

	private final BISQLKeyword keyword;

	private final boolean isBinary;

	/**
	 * Declared before the operator constants so that it already exists when their constructors
	 * register them.
	 */
	private static Map logicals = new HashMap();

	/**
	 * Creates a new <code>BISQLLogicalOperator</code> object and registers it.
	 */
	private BISQLLogicalOperator(BISQLKeyword keyword, boolean isBinary) {
		this.keyword = keyword;
		this.isBinary = isBinary;
		// Registered under the keyword text, so get("AND") returns AND. Unknown text returns null.
		logicals.put(keyword.toString(), this);
	}

	/**
	 * True for AND and OR, which join two operands. False for NOT, which takes one.
	 */
	public boolean isBinary() {
		return isBinary;
	}

	/**
	 * Outputs the Logical Operator in string format.
	 */
	@Override
	public String toString() {
		return keyword.toString();
	}

	/**
	 * Returns the SQL keyword this Logical Operator represents.
	 * 
	 * @return the SQL Keyword.
	 */
	public IBISQLKeyword getKeyword() {
		return keyword;
	}

	/**
	 * Overloads equals for strings. For example, NOT.equals("NOT") is true. Object equality
	 * between operators remains identity.
	 */
	public boolean equals(String value) {
		return keyword != null && keyword.equals(value);
	}

	public static IBISQLLogicalOperator get(String function) {
		return (IBISQLLogicalOperator) logicals.get(function);
	}

	public static final BISQLLogicalOperator NOT = new BISQLLogicalOperator(
			BISQLKeyword.NOT, false);
	
	public static final BISQLLogicalOperator AND = new BISQLLogicalOperator(
			BISQLKeyword.AND, true);

	public static final BISQLLogicalOperator OR = new BISQLLogicalOperator(
			BISQLKeyword.OR, true);
}

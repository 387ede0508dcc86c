package com.sap.ip.bi.sdk.dac.relational.query.sql.impl;

import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLKeyword;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLSortingOperator;

import java.util.HashMap;
import java.util.Map;

/**
 * Internal representation of an SQL Sorting Operator.
 * 
 * @see IBISQLSortingOperator
 */
public class BISQLSortingOperator implements IBISQLSortingOperator {

	private final BISQLKeyword keyword;

	/**
	 * Declared before ASC and DESC so that their constructors find an existing map when they
	 * register.
	 */
	private static Map soperators = new HashMap();

	/**
	 * Creates a new <code>BISQLSortingOperator</code> object and registers it.
	 */
	private BISQLSortingOperator(BISQLKeyword keyword) {
		this.keyword = keyword;
		// Keyed by the keyword text, so get("ASC") and get("DESC") are the only lookups that
		// return an object.
		soperators.put(keyword.toString(), this);
	}

	/**
	 * Outputs the Sorting Operator in string format.
	 */
	@Override
	public String toString() {
		return keyword.toString();
	}

	/**
	 * Returns the SQL keyword this Sorting Operator represents.
	 * 
	 * @see BISQLKeyword
	 *  
	 * @return the corresponding Keyword.
	 */
	public IBISQLKeyword getKeyword() {
		return keyword;
	}

	/**
	 * Compares this sorting operator with a string.
	 * 
	 * @param value the string to compare with.
	 * @return true if the given string is the SQL keyword represented by this 
	 * sorting operator.
	 */
	public boolean equals(String value) {
		// Delegates to the keyword's string comparison. For example, DESC.equals("DESC") is true.
		return keyword != null && keyword.equals(value);
	}

	/**
	 * Singleton lookup of the <code>IBISQLSortingOperator</code> objects.
	 * 
	 * @param function the function string representation.  
	 * @return the singleton object of the given sorting operator.
	 */
	public static IBISQLSortingOperator get(String function) {
		// Returns null for unknown or differently cased text, such as "asc".
		return (IBISQLSortingOperator) soperators.get(function);
	}

	public static final BISQLSortingOperator ASC = new BISQLSortingOperator(
			BISQLKeyword.ASC);

	public static final BISQLSortingOperator DESC = new BISQLSortingOperator(
			BISQLKeyword.DESC);

}

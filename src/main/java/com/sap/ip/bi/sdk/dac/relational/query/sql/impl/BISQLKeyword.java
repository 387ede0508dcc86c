package com.sap.ip.bi.sdk.dac.relational.query.sql.impl;

import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLKeyword;

import java.util.HashMap;
import java.util.Map;

/**
 * Internal representation of an SQL keyword.
 * 
 * @see IBISQLKeyword
 */
public class BISQLKeyword implements IBISQLKeyword {

	/**
	 * This map must stay declared above the keyword constants. Static fields initialize in textual
	 * order, so if it moved below them, the constructor's put would run against a null map and
	 * class initialization would fail.
	 */
	private static Map keywords = new HashMap();

	private final String name;

	/**
	 * Creates a new <code>BISQLKeyword</code> object and registers it.
	 */
	private BISQLKeyword(String name) {
		// Each instance is created once, as a constant, and registered under its exact text. A
		// second keyword with the same text would replace the first in the lookup map.
		this.name = name;
		keywords.put(name, this);
	}

	/**
	 * Outputs the keyword in string format.
	 */
	@Override
	public String toString() {
		return name;
	}

	/**
	 * Compares this keyword with a string.
	 * 
	 * @param value
	 *            the string to compare with.
	 * @return true if the given string is the SQL keyword represented by this
	 *         SQL keyword object.
	 */
	public boolean equals(String value) {
		// This overloads equals with a String parameter rather than overriding Object.equals.
		// Comparing two keyword objects with equals(Object) therefore still uses identity, which
		// works because each keyword exists once.
		return name != null && name.equals(value);
	}

	/**
	 * Singleton lookup of the <code>IBISQLKeyword</code> objects.
	 * 
	 * @param keyword
	 *            the SQL keyword.
	 * @return the singleton object of the given keyword.
	 */
	public static IBISQLKeyword get(String keyword) {
		// The lookup is case sensitive and exact. For example, "ORDER BY" finds ORDER_BY, but
		// "order by" or "ORDER  BY" return null, as does any text not registered here.
		return (IBISQLKeyword) keywords.get(keyword);
	}

	/**
	 * SQL <code>_ROOT</code> keyword.
	 */
	public static final BISQLKeyword _ROOT = new BISQLKeyword("_ROOT");

	/**
	 * SQL <code>_ALIAS</code> keyword.
	 */
	public static final BISQLKeyword _ALIAS = new BISQLKeyword("_ALIAS");

	/**
	 * SQL <code>_REF</code> keyword.
	 */
	public static final BISQLKeyword _REF = new BISQLKeyword("_REF");

	/**
	 * SQL <code>SELECT</code> keyword.
	 */
	public static final BISQLKeyword SELECT = new BISQLKeyword("SELECT");

	/**
	 * SQL <code>FROM</code> keyword.
	 */
	public static final BISQLKeyword FROM = new BISQLKeyword("FROM");

	/**
	 * SQL <code>WHERE</code> keyword.
	 */
	public static final BISQLKeyword WHERE = new BISQLKeyword("WHERE");

	/**
	 * SQL <code>ORDER BY</code> keyword.
	 */
	public static final BISQLKeyword ORDER_BY = new BISQLKeyword("ORDER BY");

	/**
	 * SQL <code>GROUP BY</code> keyword.
	 */
	public static final BISQLKeyword GROUP_BY = new BISQLKeyword("GROUP BY");

	/**
	 * SQL <code>HAVING</code> keyword.
	 */
	public static final BISQLKeyword HAVING = new BISQLKeyword("HAVING");

	/**
	 * SQL <code>UNION</code> keyword.
	 */
	public static final BISQLKeyword UNION = new BISQLKeyword("UNION");//$NON-NLS-1$

	/**
	 * SQL <code>EXCEPT</code> keyword.
	 */
	public static final BISQLKeyword EXCEPT = new BISQLKeyword("EXCEPT");//$NON-NLS-1$

	/**
	 * SQL <code>INTERSECT</code> keyword.
	 */
	public static final BISQLKeyword INTERSECT = new BISQLKeyword("INTERSECT");//$NON-NLS-1$

	/**
	 * SQL <code>CORRESPONDING</code> keyword.
	 */
	public static final BISQLKeyword CORRESPONDING = new BISQLKeyword(
			"CORRESPONDING");//$NON-NLS-1$

	/**
	 * SQL <code>ALL</code> keyword.
	 */
	public static final BISQLKeyword ALL = new BISQLKeyword("ALL");//$NON-NLS-1$

	/**
	 * SQL <code>DISTINCT</code> keyword.
	 */
	public static final BISQLKeyword DISTINCT = new BISQLKeyword("DISTINCT");//$NON-NLS-1$

	/**
	 * SQL <code>ESCAPE</code> keyword.
	 */
	public static final BISQLKeyword ESCAPE = new BISQLKeyword("ESCAPE");//$NON-NLS-1$

	/**
	 * SQL <code>AS</code> keyword.
	 */
	public static final BISQLKeyword AS = new BISQLKeyword("AS");//$NON-NLS-1$

	/**
	 * SQL <code>EXISTS</code> keyword.
	 */
	public static final BISQLKeyword EXISTS = new BISQLKeyword("EXISTS");//$NON-NLS-1$

	/**
	 * SQL <code>UNIQUE</code> keyword.
	 */
	public static final BISQLKeyword UNIQUE = new BISQLKeyword("UNIQUE");//$NON-NLS-1$

	/**
	 * SQL <code>NOT</code> keyword.
	 */
	public static final BISQLKeyword NOT = new BISQLKeyword("NOT");

	/**
	 * SQL <code>AND</code> keyword.
	 */
	public static final BISQLKeyword AND = new BISQLKeyword("AND");

	/**
	 * SQL <code>OR</code> keyword.
	 */
	public static final BISQLKeyword OR = new BISQLKeyword("OR");

	/**
	 * SQL <code>=</code> keyword.
	 */
	public static final BISQLKeyword EQUALS = new BISQLKeyword("=");

	/**
	 * SQL <code>&lt;&gt;</code> keyword.
	 */
	public static final BISQLKeyword NOT_EQUALS = new BISQLKeyword("<>");

	/**
	 * SQL <code>&lt;=</code> keyword.
	 */
	public static final BISQLKeyword LESS_EQUALS = new BISQLKeyword("<=");

	/**
	 * SQL <code>&lt;</code> keyword.
	 */
	public static final BISQLKeyword LESS_THAN = new BISQLKeyword("<");

	/**
	 * SQL <code>&gt;=</code> keyword.
	 */
	public static final BISQLKeyword GREATER_EQUALS = new BISQLKeyword(">=");

	/**
	 * SQL <code>&gt;</code> keyword.
	 */
	public static final BISQLKeyword GREATER_THAN = new BISQLKeyword(">");

	/**
	 * SQL <code>IN</code> keyword.
	 */
	public static final BISQLKeyword IN = new BISQLKeyword("IN");

	/**
	 * SQL <code>LIKE</code> keyword.
	 */
	public static final BISQLKeyword LIKE = new BISQLKeyword("LIKE");

	/**
	 * SQL <code>BETWEEN</code> keyword.
	 */
	public static final BISQLKeyword BETWEEN = new BISQLKeyword("BETWEEN");

	/**
	 * SQL <code>IS NULL</code> keyword.
	 */
	public static final BISQLKeyword IS_NULL = new BISQLKeyword("IS NULL");

	/**
	 * SQL <code>ASC</code> keyword.
	 */
	public static final BISQLKeyword ASC = new BISQLKeyword("ASC");

	/**
	 * SQL <code>DESC</code> keyword.
	 */
	public static final BISQLKeyword DESC = new BISQLKeyword("DESC");

	/**
	 * SQL <code>SUM</code> keyword.
	 */
	public static final BISQLKeyword SUM = new BISQLKeyword("SUM");

	/**
	 * SQL <code>MIN</code> keyword.
	 */
	public static final BISQLKeyword MIN = new BISQLKeyword("MIN");

	/**
	 * SQL <code>MAX</code> keyword.
	 */
	public static final BISQLKeyword MAX = new BISQLKeyword("MAX");

	/**
	 * SQL <code>AVG</code> keyword.
	 */
	public static final BISQLKeyword AVG = new BISQLKeyword("AVG");

	/**
	 * SQL <code>COUNT</code> keyword.
	 */
	public static final BISQLKeyword COUNT = new BISQLKeyword("COUNT");
}

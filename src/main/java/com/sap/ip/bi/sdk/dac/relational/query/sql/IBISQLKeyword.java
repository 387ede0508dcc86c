/*
 * Makes the SQL keywords reachable as interface constants, each set to the BISQLKeyword field of
 * the same name. The set covers clause and set operation words and their qualifiers, the logical
 * and comparison operators, IN, LIKE, BETWEEN and IS NULL, the two sort directions and four
 * aggregate names. It also holds three names that start with an underscore.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql;

import com.sap.ip.bi.sdk.dac.relational.query.sql.impl.BISQLKeyword;

/**
 * SQL keywords; the constants are the instances of <em>BISQLKeyword</em>, so they compare by
 * identity.
 */
public interface IBISQLKeyword {
	/**
	 * The three underscore names are not words of SQL text.
	 */
	public static BISQLKeyword _ROOT = BISQLKeyword._ROOT;

	public static BISQLKeyword _ALIAS = BISQLKeyword._ALIAS;

	public static BISQLKeyword _REF = BISQLKeyword._REF;

	/**
	 * SELECT to HAVING are clause words; UNION, EXCEPT and INTERSECT are set operations;
	 * CORRESPONDING, ALL and DISTINCT qualify them.
	 */
	public static BISQLKeyword SELECT = BISQLKeyword.SELECT;

	public static BISQLKeyword FROM = BISQLKeyword.FROM;

	public static BISQLKeyword WHERE = BISQLKeyword.WHERE;

	public static BISQLKeyword ORDER_BY = BISQLKeyword.ORDER_BY;

	public static BISQLKeyword GROUP_BY = BISQLKeyword.GROUP_BY;

	public static BISQLKeyword HAVING = BISQLKeyword.HAVING;

	public static BISQLKeyword UNION = BISQLKeyword.UNION;

	public static BISQLKeyword EXCEPT = BISQLKeyword.EXCEPT;

	public static BISQLKeyword INTERSECT = BISQLKeyword.INTERSECT;

	public static BISQLKeyword CORRESPONDING = BISQLKeyword.CORRESPONDING;

	public static BISQLKeyword ALL = BISQLKeyword.ALL;

	public static BISQLKeyword DISTINCT = BISQLKeyword.DISTINCT;

	public static BISQLKeyword ESCAPE = BISQLKeyword.ESCAPE;

	public static BISQLKeyword AS = BISQLKeyword.AS;

	public static BISQLKeyword EXISTS = BISQLKeyword.EXISTS;

	public static BISQLKeyword UNIQUE = BISQLKeyword.UNIQUE;

	public static BISQLKeyword NOT = BISQLKeyword.NOT;

	public static BISQLKeyword AND = BISQLKeyword.AND;

	public static BISQLKeyword OR = BISQLKeyword.OR;

	/**
	 * The comparison operators are named by words rather than symbols; the text each one stands
	 * for comes from its toString.
	 */
	public static BISQLKeyword EQUALS = BISQLKeyword.EQUALS;

	public static BISQLKeyword NOT_EQUALS = BISQLKeyword.NOT_EQUALS;

	public static BISQLKeyword LESS_EQUALS = BISQLKeyword.LESS_EQUALS;

	public static BISQLKeyword LESS_THAN = BISQLKeyword.LESS_THAN;

	public static BISQLKeyword GREATER_EQUALS = BISQLKeyword.GREATER_EQUALS;

	public static BISQLKeyword GREATER_THAN = BISQLKeyword.GREATER_THAN;

	public static BISQLKeyword IN = BISQLKeyword.IN;

	public static BISQLKeyword LIKE = BISQLKeyword.LIKE;

	public static BISQLKeyword BETWEEN = BISQLKeyword.BETWEEN;

	/**
	 * IS NULL is a single keyword, not IS followed by NULL.
	 */
	public static BISQLKeyword IS_NULL = BISQLKeyword.IS_NULL;

	public static BISQLKeyword ASC = BISQLKeyword.ASC;

	public static BISQLKeyword DESC = BISQLKeyword.DESC;

	public static BISQLKeyword SUM = BISQLKeyword.SUM;

	public static BISQLKeyword MIN = BISQLKeyword.MIN;

	public static BISQLKeyword MAX = BISQLKeyword.MAX;

	public static BISQLKeyword AVG = BISQLKeyword.AVG;

	/**
	 * Returns the keyword text.
	 */
	String toString();
}

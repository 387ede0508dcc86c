package com.sap.ip.bi.sdk.dac.relational.query.sql;

import com.sap.ip.bi.sdk.dac.relational.query.sql.impl.BISQLComparisonOperator;

/**
 * Strongly typed enumeration of relational comparison operators.
 */
public interface IBISQLComparisonOperator
{
	/**
	 * These constants alias the implementation's instances, so identity comparison against them
	 * matches operators obtained from either type.
	 */
	public static BISQLComparisonOperator EQUALS = BISQLComparisonOperator.EQUALS;
	public static BISQLComparisonOperator NOT_EQUALS = BISQLComparisonOperator.NOT_EQUALS;
	public static BISQLComparisonOperator LESS_EQUALS = BISQLComparisonOperator.LESS_EQUALS;
	public static BISQLComparisonOperator LESS_THAN = BISQLComparisonOperator.LESS_THAN;
	public static BISQLComparisonOperator GREATER_EQUALS = BISQLComparisonOperator.GREATER_EQUALS;
	public static BISQLComparisonOperator GREATER_THAN = BISQLComparisonOperator.GREATER_THAN;
	public static BISQLComparisonOperator IN = BISQLComparisonOperator.IN;
	public static BISQLComparisonOperator LIKE = BISQLComparisonOperator.LIKE;
	public static BISQLComparisonOperator BETWEEN = BISQLComparisonOperator.BETWEEN;
	public static BISQLComparisonOperator IS_NULL = BISQLComparisonOperator.IS_NULL;

	/**
	 * Value returned by argCount() for operators taking a variable number of arguments, such as
	 * IN; callers compare against it rather than a fixed count.
	 */
	public static int MANY = BISQLComparisonOperator.MANY;

	/**
	 * Returns a string representation of this comparison operator.
	 */
	String toString();

	/**
	 * Returns the number of arguments accepted by this comparison operator.
	 */
	int argCount();

	/**
	 * Returns the keyword corresponding to this operator.
	 *
	 * @return the keyword corresponding to this operator.
	 */
	IBISQLKeyword getKeyword();

	/**
	 * Compares this SQL comparison operator with the specified operator string.
	 *
	 * @param operator as a String
	 * @return true if the string represents the same SQL comparison operator. Otherwise, false.
	 */
	boolean equals(String operator);
}

package com.sap.ip.bi.sdk.dac.relational.query.sql;

import com.sap.ip.bi.sdk.dac.relational.query.sql.impl.BISQLLogicalOperator;

/**
 * The logical operators of a where condition.
 */
public interface IBISQLLogicalOperator {
	/**
	 * NOT is unary, so IBIWhereTree.push combines one operand for NOT and two for AND or OR.
	 */
	public static BISQLLogicalOperator NOT = BISQLLogicalOperator.NOT;

	public static BISQLLogicalOperator AND = BISQLLogicalOperator.AND;

	public static BISQLLogicalOperator OR = BISQLLogicalOperator.OR;

	/**
	 * True for AND and OR, false for NOT.
	 */
	boolean isBinary();

	IBISQLKeyword getKeyword();

	String toString();
}

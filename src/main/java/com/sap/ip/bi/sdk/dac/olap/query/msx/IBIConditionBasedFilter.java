/*
 * Filter step holding a relational operator and up to three input-reference operands, joined to
 * preceding steps by the join type from IBIFilter.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIRelationalOperatorType;

/**
 * Filter comparing two expressions, or an expression with two bounds.
 */
public interface IBIConditionBasedFilter extends IBIFilter {

	IBIRelationalOperatorType getRelationalOperator();

	void setRelationalOperator(IBIRelationalOperatorType relationalOperator);

	IBIInputReference getLeftExpression();

	void setLeftExpression(IBIInputReference leftExpression);

	IBIInputReference getRightExpression();

	void setRightExpression(IBIInputReference rightExpression);

	/**
	 * Third operand beside left and right; nothing here ties which operands must be set to the
	 * chosen operator.
	 */
	IBIInputReference getBetweenExpression();

	void setBetweenExpression(IBIInputReference betweenExpression);
}

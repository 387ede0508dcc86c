package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxNumericValueExpressionByNvxTerm.
 */
public interface IBIMdxNumericValueExpressionByNvxTerm extends IBIMdxNumericValueExpression {

	boolean setNumericValueExpression(IBIMdxNumericValueExpression value);

	IBIMdxNumericValueExpression getNumericValueExpression();

	boolean setMinus(boolean value);

	boolean isMinus();

	boolean setTerm(IBIMdxTerm value);

	IBIMdxTerm getTerm();
}

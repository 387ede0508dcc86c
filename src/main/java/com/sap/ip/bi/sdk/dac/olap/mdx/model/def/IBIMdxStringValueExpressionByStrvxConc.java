package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxStringValueExpressionByStrvxConc.
 */
public interface IBIMdxStringValueExpressionByStrvxConc extends IBIMdxStringValueExpression {

	boolean setStringValueExpression(IBIMdxStringValueExpression value);

	IBIMdxStringValueExpression getStringValueExpression();

	boolean setValueExpressionPrimary(IBIMdxValueExpressionPrimary value);

	IBIMdxValueExpressionPrimary getValueExpressionPrimary();
}

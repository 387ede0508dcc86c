package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxNumericValueExpressionByNvxTerm.
 */
public interface IBIMdxNumericValueExpressionByNvxTerm extends IBIMdxNumericValueExpression {
}

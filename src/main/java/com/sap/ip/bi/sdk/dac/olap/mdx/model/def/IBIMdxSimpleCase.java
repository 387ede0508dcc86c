package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxSimpleCase.
 */
public interface IBIMdxSimpleCase extends IBIMdxCaseExpression {
}

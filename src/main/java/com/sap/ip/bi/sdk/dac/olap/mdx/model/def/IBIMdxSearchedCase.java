package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxSearchedCase.
 */
public interface IBIMdxSearchedCase extends IBIMdxCaseExpression {
}

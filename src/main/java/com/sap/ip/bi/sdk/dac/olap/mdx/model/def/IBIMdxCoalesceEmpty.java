package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxCoalesceEmpty.
 */
public interface IBIMdxCoalesceEmpty extends IBIMdxCaseExpression {
}

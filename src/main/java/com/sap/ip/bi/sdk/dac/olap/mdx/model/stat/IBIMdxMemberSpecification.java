package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

/**
 * The interface of BIMdxMemberSpecification.
 */
public interface IBIMdxMemberSpecification extends IBIMdxSingleFormulaSpecification {
}

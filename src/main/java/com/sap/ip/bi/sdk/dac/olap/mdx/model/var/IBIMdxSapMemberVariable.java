package com.sap.ip.bi.sdk.dac.olap.mdx.model.var;

/**
 * The interface of BIMdxSapMemberVariable.
 */
public interface IBIMdxSapMemberVariable extends IBIMdxSapSingleVariableSpecification {
}

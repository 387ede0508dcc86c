package com.sap.ip.bi.sdk.dac.olap.mdx.model.var;

/**
 * The interface of BIMdxSapHierarchyVariable.
 */
public interface IBIMdxSapHierarchyVariable extends IBIMdxSapSingleVariableSpecification {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.var;

/**
 * The interface of BIMdxSapNumericVariable.
 */
public interface IBIMdxSapNumericVariable extends IBIMdxSapSingleVariableSpecification {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.var;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxHierarchyById;

/**
 * The interface of BIMdxSapHierarchyVariable.
 */
public interface IBIMdxSapHierarchyVariable extends IBIMdxSapSingleVariableSpecification {

	boolean setName(String value);

	String getName();

	boolean setHierarchy(IBIMdxHierarchyById value);

	IBIMdxHierarchyById getHierarchy();
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.var;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

import java.util.List;

/**
 * The interface of BIMdxSapVariableSpecification.
 */
public interface IBIMdxSapVariableSpecification extends IBIMdxExpression {

	boolean setSapSingleVariableSpecification(List entries);

	List getSapSingleVariableSpecification();

	boolean addSapSingleVariableSpecification(IBIMdxSapSingleVariableSpecification entries);

	boolean removeSapSingleVariableSpecification(IBIMdxSapSingleVariableSpecification entries);
}

/*
 * Declares the SAP VARIABLES clause, which grows by appending one single-variable entry per call.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.var;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The interface of BIMdxSapVariableSpecification.
 */
public interface IBIMdxSapVariableSpecification extends IBIMdxExpression {

	boolean addSapSingleVariableSpecification(IBIMdxSapSingleVariableSpecification entries);
}

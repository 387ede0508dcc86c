/*
 * Declares the WITH part of a query as a list of member or set definitions that can be replaced
 * whole, read back or appended one at a time.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

import java.util.List;

/**
 * The interface of BIMdxFormulaSpecification.
 */
public interface IBIMdxFormulaSpecification extends IBIMdxExpression {

	boolean setSingleFormulaSpecification(List entries);

	List getSingleFormulaSpecification();

	boolean addSingleFormulaSpecification(IBIMdxSingleFormulaSpecification entries);
}

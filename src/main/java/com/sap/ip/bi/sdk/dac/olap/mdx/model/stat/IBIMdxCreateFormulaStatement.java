package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

/**
 * The interface of BIMdxCreateFormulaStatement.
 */
public interface IBIMdxCreateFormulaStatement extends IBIMdxMdxStatement {

	boolean setScope(IBIMdxScope value);

	IBIMdxScope getScope();

	boolean setFormulaSpecification(IBIMdxFormulaSpecification value);

	IBIMdxFormulaSpecification getFormulaSpecification();
}

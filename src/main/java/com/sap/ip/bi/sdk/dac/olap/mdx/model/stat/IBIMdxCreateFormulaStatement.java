package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

/**
 * The interface of BIMdxCreateFormulaStatement.
 */
public interface IBIMdxCreateFormulaStatement extends IBIMdxMdxStatement {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

/**
 * The interface of BIMdxDropSetStatement.
 */
public interface IBIMdxDropSetStatement extends IBIMdxDropFormulaStatement {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

/**
 * A DROP statement.
 */
public interface IBIMdxDropFormulaStatement extends IBIMdxMdxStatement {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

/**
 * The interface of BIMdxDropMemberStatement.
 */
public interface IBIMdxDropMemberStatement extends IBIMdxDropFormulaStatement {
}

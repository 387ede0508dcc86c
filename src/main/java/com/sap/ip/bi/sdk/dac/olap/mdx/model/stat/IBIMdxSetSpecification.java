package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

/**
 * The interface of BIMdxSetSpecification.
 */
public interface IBIMdxSetSpecification extends IBIMdxSingleFormulaSpecification {
}

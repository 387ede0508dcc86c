package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxFactor.
 */
public interface IBIMdxFactor extends IBIMdxTerm {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxTermByTermFac.
 */
public interface IBIMdxTermByTermFac extends IBIMdxTerm {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.cond;

/**
 * The interface of BIMdxBooleanTerm.
 */
public interface IBIMdxBooleanTerm extends IBIMdxSearchCondition {
}

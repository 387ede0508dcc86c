package com.sap.ip.bi.sdk.dac.olap.mdx.model.cond;

/**
 * The interface of BIMdxSearchConditionBySrchcBool.
 */
public interface IBIMdxSearchConditionBySrchcBool extends IBIMdxSearchCondition {
}

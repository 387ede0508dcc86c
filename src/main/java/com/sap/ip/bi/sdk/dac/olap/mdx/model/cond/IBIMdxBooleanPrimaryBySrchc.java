package com.sap.ip.bi.sdk.dac.olap.mdx.model.cond;

/**
 * The interface of BIMdxBooleanPrimaryBySrchc.
 */
public interface IBIMdxBooleanPrimaryBySrchc extends IBIMdxBooleanPrimary {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxLastPeriods.
 */
public interface IBIMdxSvxLastPeriods extends IBIMdxSetValueExpression {
}

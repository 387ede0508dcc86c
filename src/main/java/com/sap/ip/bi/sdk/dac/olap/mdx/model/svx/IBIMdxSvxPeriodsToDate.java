package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxPeriodsToDate.
 */
public interface IBIMdxSvxPeriodsToDate extends IBIMdxSetValueExpression {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxDrillDownLevelTop.
 */
public interface IBIMdxSvxDrillDownLevelTop extends IBIMdxSetValueExpression {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxToggleDrillState.
 */
public interface IBIMdxSvxToggleDrillState extends IBIMdxSetValueExpression {
}

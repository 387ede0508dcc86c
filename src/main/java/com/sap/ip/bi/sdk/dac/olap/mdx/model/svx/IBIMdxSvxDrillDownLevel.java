package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxDrillDownLevel.
 */
public interface IBIMdxSvxDrillDownLevel extends IBIMdxSetValueExpression {
}

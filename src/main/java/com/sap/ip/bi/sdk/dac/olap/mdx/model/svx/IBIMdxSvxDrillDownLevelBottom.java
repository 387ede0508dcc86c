package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxDrillDownLevelBottom.
 */
public interface IBIMdxSvxDrillDownLevelBottom extends IBIMdxSetValueExpression {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxDrillUpLevel.
 */
public interface IBIMdxSvxDrillUpLevel extends IBIMdxSetValueExpression {
}

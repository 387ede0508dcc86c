package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxGenerate.
 */
public interface IBIMdxSvxGenerate extends IBIMdxSetValueExpression {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxExtract.
 */
public interface IBIMdxSvxExtract extends IBIMdxSetValueExpression {
}

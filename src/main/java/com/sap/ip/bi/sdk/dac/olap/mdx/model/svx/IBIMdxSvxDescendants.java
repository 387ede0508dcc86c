package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

/**
 * The interface of BIMdxSvxDescendants.
 */
public interface IBIMdxSvxDescendants extends IBIMdxSetValueExpression {
}

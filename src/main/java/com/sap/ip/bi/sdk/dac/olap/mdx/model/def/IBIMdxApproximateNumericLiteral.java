package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxApproximateNumericLiteral.
 */
public interface IBIMdxApproximateNumericLiteral extends IBIMdxUnsignedNumericLiteral {
}

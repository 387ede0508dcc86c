package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxExactNumericLiteral.
 */
public interface IBIMdxExactNumericLiteral extends IBIMdxUnsignedNumericLiteral {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

/**
 * The interface of BIMdxCharacterStringLiteral.
 */
public interface IBIMdxCharacterStringLiteral extends IBIMdxValueExpressionPrimary {
}

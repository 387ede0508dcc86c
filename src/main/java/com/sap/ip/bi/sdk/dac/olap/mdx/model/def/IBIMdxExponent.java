package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The exponent of an approximate numeric literal.
 */
public interface IBIMdxExponent extends IBIMdxExpression {
}

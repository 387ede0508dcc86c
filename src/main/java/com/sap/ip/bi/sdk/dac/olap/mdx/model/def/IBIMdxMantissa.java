package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The mantissa of an approximate numeric literal.
 */
public interface IBIMdxMantissa extends IBIMdxExpression {
}

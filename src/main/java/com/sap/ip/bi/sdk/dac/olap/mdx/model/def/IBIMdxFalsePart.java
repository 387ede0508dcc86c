package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The false part of an IIF.
 */
public interface IBIMdxFalsePart extends IBIMdxExpression {
}

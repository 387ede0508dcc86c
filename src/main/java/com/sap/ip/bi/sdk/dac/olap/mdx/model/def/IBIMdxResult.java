package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The result of a WHEN clause.
 */
public interface IBIMdxResult extends IBIMdxExpression {
}

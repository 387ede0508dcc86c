package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The ELSE clause of a CASE expression.
 */
public interface IBIMdxElseClause extends IBIMdxExpression {
}

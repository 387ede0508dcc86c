package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The operand of a simple WHEN clause.
 */
public interface IBIMdxWhenOperand extends IBIMdxExpression {
}

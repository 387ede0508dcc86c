package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * One member or set definition of a WITH clause.
 */
public interface IBIMdxSingleFormulaSpecification extends IBIMdxExpression {
}

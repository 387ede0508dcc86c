package com.sap.ip.bi.sdk.dac.olap.mdx.model.var;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * One entry of the SAP VARIABLES clause.
 */
public interface IBIMdxSapSingleVariableSpecification extends IBIMdxExpression {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The interface of BIMdxSearchedWhenClause.
 */
public interface IBIMdxSearchedWhenClause extends IBIMdxExpression {
}

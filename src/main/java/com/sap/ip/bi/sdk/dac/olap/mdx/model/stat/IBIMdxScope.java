package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The scope of a CREATE statement.
 */
public interface IBIMdxScope extends IBIMdxExpression {
}

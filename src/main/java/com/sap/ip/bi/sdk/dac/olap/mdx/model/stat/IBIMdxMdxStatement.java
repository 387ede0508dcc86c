package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * An MDX statement.
 */
public interface IBIMdxMdxStatement extends IBIMdxExpression {
}

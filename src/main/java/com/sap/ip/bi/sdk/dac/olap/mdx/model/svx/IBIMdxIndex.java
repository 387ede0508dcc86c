package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * An index argument.
 */
public interface IBIMdxIndex extends IBIMdxExpression {
}

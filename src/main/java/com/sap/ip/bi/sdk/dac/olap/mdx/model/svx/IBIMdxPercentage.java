package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * A percentage argument.
 */
public interface IBIMdxPercentage extends IBIMdxExpression {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The name of a named set.
 */
public interface IBIMdxSetName extends IBIMdxExpression {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * An MDX level.
 */
public interface IBIMdxLevel extends IBIMdxExpression {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.cond;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * A boolean primary.
 */
public interface IBIMdxBooleanPrimary extends IBIMdxExpression {
}

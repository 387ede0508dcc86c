package com.sap.ip.bi.sdk.dac.olap.mdx.model.cond;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The interface of BIMdxBooleanFactor.
 */
public interface IBIMdxBooleanFactor extends IBIMdxExpression {
}

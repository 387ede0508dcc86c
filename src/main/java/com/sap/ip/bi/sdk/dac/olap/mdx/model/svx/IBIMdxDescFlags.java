package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The interface of BIMdxDescFlags.
 */
public interface IBIMdxDescFlags extends IBIMdxExpression {
}

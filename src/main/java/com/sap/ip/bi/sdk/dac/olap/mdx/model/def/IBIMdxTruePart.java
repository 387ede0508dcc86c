package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The true part of an IIF.
 */
public interface IBIMdxTruePart extends IBIMdxExpression {
}

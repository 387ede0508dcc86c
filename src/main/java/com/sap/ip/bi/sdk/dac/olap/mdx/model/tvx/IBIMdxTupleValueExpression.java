package com.sap.ip.bi.sdk.dac.olap.mdx.model.tvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxTuple;

/**
 * A tuple value expression.
 */
public interface IBIMdxTupleValueExpression extends IBIMdxTuple {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxUnsignedInteger;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The interface of BIMdxSolveOrderSpecification.
 */
public interface IBIMdxSolveOrderSpecification extends IBIMdxExpression {

	boolean setUnsignedInteger(IBIMdxUnsignedInteger value);

	IBIMdxUnsignedInteger getUnsignedInteger();
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * A value expression.
 */
public interface IBIMdxValueExpression extends IBIMdxExpression,
		IBIMdxResult,
		IBIMdxTruePart,
		IBIMdxFalsePart,
		IBIMdxCaseOperand,
		IBIMdxWhenOperand {
}

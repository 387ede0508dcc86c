package com.sap.ip.bi.sdk.dac.olap.mdx.model.nvf;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpressionPrimary;

/**
 * A numeric value function.
 */
public interface IBIMdxNumericValueFunction extends IBIMdxValueExpressionPrimary {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxIndex;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxPercentage;

/**
 * A numeric value expression; it also serves as index and percentage.
 */
public interface IBIMdxNumericValueExpression extends IBIMdxValueExpression,
		IBIMdxIndex,
		IBIMdxPercentage {
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxSet;

/**
 * A set value expression.
 */
public interface IBIMdxSetValueExpression extends IBIMdxSet {
}

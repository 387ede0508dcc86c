/*
 * Declares a calculated member name whose identifier text can be read back.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The interface of BIMdxMemberName.
 */
public interface IBIMdxMemberName extends IBIMdxExpression {

	String getIdentifier();
}

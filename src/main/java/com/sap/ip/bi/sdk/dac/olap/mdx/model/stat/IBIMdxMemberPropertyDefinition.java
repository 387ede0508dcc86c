/*
 * Declares one property assignment of a calculated member: an identifier naming the property and
 * the value expression assigned to it, each set through a setter that returns a boolean.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxIdentifier;

/**
 * The interface of BIMdxMemberPropertyDefinition.
 */
public interface IBIMdxMemberPropertyDefinition extends IBIMdxExpression {

	boolean setIdentifier(IBIMdxIdentifier value);

	boolean setValueExpression(IBIMdxValueExpression value);
}

/*
 * Declares the setters of a boolean primary built from two value expressions and a comparison
 * operator, each setter returning a boolean.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.cond;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.def.IBIMdxValueExpression;

/**
 * The interface of BIMdxBooleanPrimaryByVxOpVx.
 */
public interface IBIMdxBooleanPrimaryByVxOpVx extends IBIMdxBooleanPrimary {

	boolean setValueExpression0(IBIMdxValueExpression value);

	boolean setValueExpression1(IBIMdxValueExpression value);

	boolean setCompOp(IBIMdxCompOp value);
}

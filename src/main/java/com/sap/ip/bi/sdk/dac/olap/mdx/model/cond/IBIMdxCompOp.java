/*
 * Declares one setter per comparison operator, six in all; BIMdxCompOp renders the first set flag
 * in its own order and returns true from each setter.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.cond;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The interface of BIMdxCompOp.
 */
public interface IBIMdxCompOp extends IBIMdxExpression {

	boolean setEquals(boolean value);

	boolean setNotEquals(boolean value);

	boolean setGreaterThanOperator(boolean value);

	boolean setGreaterThanOrEqualsOperator(boolean value);

	boolean setLessThanOperator(boolean value);

	boolean setLessThanOrEqualsOperator(boolean value);
}

package com.sap.ip.bi.sdk.dac.olap.mdx.model.cond;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The interface of BIMdxCompOp.
 */
public interface IBIMdxCompOp extends IBIMdxExpression {

	boolean setEquals(boolean value);

	boolean isEquals();

	boolean setNotEquals(boolean value);

	boolean isNotEquals();

	boolean setGreaterThanOperator(boolean value);

	boolean isGreaterThanOperator();

	boolean setGreaterThanOrEqualsOperator(boolean value);

	boolean isGreaterThanOrEqualsOperator();

	boolean setLessThanOperator(boolean value);

	boolean isLessThanOperator();

	boolean setLessThanOrEqualsOperator(boolean value);

	boolean isLessThanOrEqualsOperator();
}

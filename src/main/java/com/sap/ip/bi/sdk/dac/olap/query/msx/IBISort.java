/*
 * Sort step ordering members by one input expression in the set direction; the breaking-hierarchy
 * flag is a separate boolean, independent of the direction.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBISortDirectionType;

/**
 * Sort of the members by an expression.
 */
public interface IBISort extends IBIMemberSetExpression {

	IBIInputReference getExpression();

	void setExpression(IBIInputReference expression);

	IBISortDirectionType getSortDirection();

	void setSortDirection(IBISortDirectionType sortDirection);

	boolean isBreakingHierarchy();

	void setBreakingHierarchy(boolean breakingHierarchy);
}

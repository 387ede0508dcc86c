/*
 * Drill step extending IBISetExpression directly; IBILevelDrill and IBIMemberDrill add the
 * member-set side, IBITupleDrill the tuple-set side.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBIDrillDirectionType;

/**
 * Drill step.
 */
public interface IBIDrill extends IBISetExpression {

	IBIDrillDirectionType getDrillDirection();

	void setDrillDirection(IBIDrillDirectionType drillDirection);
}

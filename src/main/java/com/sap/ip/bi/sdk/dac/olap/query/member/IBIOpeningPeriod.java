package com.sap.ip.bi.sdk.dac.olap.query.member;

import org.omg.cwm.analysis.olap.Level;

/**
 * First descendant of a member at a level.
 */
public interface IBIOpeningPeriod extends IBIMemberExpression {

	/**
	 * Level at which the first descendant of the member is taken.
	 */
	Level getLevel();

	void setLevel(Level level);
}

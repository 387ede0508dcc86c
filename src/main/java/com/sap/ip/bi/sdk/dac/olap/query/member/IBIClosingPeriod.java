package com.sap.ip.bi.sdk.dac.olap.query.member;

import org.omg.cwm.analysis.olap.Level;

/**
 * Last descendant of a member at a level.
 */
public interface IBIClosingPeriod extends IBIMemberExpression {

	/**
	 * Level at which the last descendant of the member is taken.
	 */
	Level getLevel();

	void setLevel(Level level);
}

package com.sap.ip.bi.sdk.dac.olap.query.member;

import com.sap.ip.bi.sdk.dac.olap.query.input.IBIInputReference;

import org.omg.cwm.analysis.olap.Level;

/**
 * Member at the same position a number of periods away at a level.
 */
public interface IBIParallelPeriod extends IBIMemberExpression {

	/**
	 * Level at which the periods are counted.
	 */
	Level getLevel();

	void setLevel(Level level);

	/**
	 * Number of periods to move, given as an input reference.
	 */
	IBIInputReference getOffset();

	void setOffset(IBIInputReference offset);
}

/*
 * Member set step and drill at once, aimed at one level.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import org.omg.cwm.analysis.olap.Level;

/**
 * Drill to a level.
 */
public interface IBILevelDrill extends IBIMemberSetExpression, IBIDrill {

	Level getLevel();

	void setLevel(Level level);
}

package com.sap.ip.bi.sdk.dac.olap.query.msx;

import org.omg.cwm.analysis.olap.Level;

/**
 * All members of a level.
 */
public interface IBILevelMembers extends IBIMemberSelection {

	/**
	 * Level whose members are all selected.
	 */
	Level getLevel();

	void setLevel(Level level);
}

package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;
import com.sap.ip.bi.sdk.dac.olap.query.types.IBILevelType;

import org.omg.cwm.analysis.olap.Level;

/**
 * Periods from the start of a level or level type up to a member.
 */
public interface IBIPeriodsToDate extends IBIMemberSelection {

	IBIMember getMember();

	void setMember(IBIMember member);

	/**
	 * Level type, as an alternative to the level below, for choosing where the periods start.
	 */
	IBILevelType getLevelType();

	void setLevelType(IBILevelType levelType);

	/**
	 * Level from whose start the periods run up to the member.
	 */
	Level getLevel();

	void setLevel(Level level);
}

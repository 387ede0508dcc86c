/*
 * Descendants selection of one member relative to a level; the self, before and after flags are
 * independent booleans, so any combination can be set.
 */
package com.sap.ip.bi.sdk.dac.olap.query.msx;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

import org.omg.cwm.analysis.olap.Level;

/**
 * Descendants of a member relative to a level.
 */
public interface IBIDescendantsLevel extends IBIMemberSelection {

	IBIMember getMember();

	void setMember(IBIMember member);

	Level getLevel();

	void setLevel(Level level);

	boolean isSelf();

	void setSelf(boolean self);

	boolean isBefore();

	void setBefore(boolean before);

	boolean isAfter();

	void setAfter(boolean after);
}

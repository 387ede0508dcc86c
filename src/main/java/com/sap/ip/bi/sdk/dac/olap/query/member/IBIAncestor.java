package com.sap.ip.bi.sdk.dac.olap.query.member;

import org.omg.cwm.analysis.olap.Level;

/**
 * Ancestor of a member at a level.
 */
public interface IBIAncestor extends IBIMemberExpression {

	/**
	 * The level of the ancestor to return, not the member's own level.
	 */
	Level getLevel();

	void setLevel(Level level);
}

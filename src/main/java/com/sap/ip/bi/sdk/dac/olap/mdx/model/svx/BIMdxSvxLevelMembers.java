/*
 * Builds the set of all members of a level by appending .MEMBERS to the level's text.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxLevel;

/**
 * Renders level.MEMBERS.
 */
public final class BIMdxSvxLevelMembers implements IBIMdxExpression, IBIMdxSetValueExpression,
		IBIMdxSvxLevelMembers {

	public BIMdxSvxLevelMembers() {
		setLevel(null);
	}

	public void setParameters(final IBIMdxLevel level) {
		setLevel(level);
	}

	private IBIMdxLevel level = null;

	public boolean setLevel(final IBIMdxLevel value) {
		this.level = value;
		return true;
	}

	public IBIMdxLevel getLevel() {
		return this.level;
	}

	/**
	 * The level must be set first, because the constructor leaves it null; a level rendering
	 * [Time].[Month] gives [Time].[Month].MEMBERS.
	 */
	public StringBuffer getExpression() {
		return getLevel().getExpression().append(".MEMBERS");
	}
}

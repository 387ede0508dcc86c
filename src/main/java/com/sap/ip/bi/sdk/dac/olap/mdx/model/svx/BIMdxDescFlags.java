/*
 * Holds three independent flags and turns them into the single keyword that DESCENDANTS takes as
 * its flag argument. All three flags start false, and setParameters sets them together in one
 * call.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.svx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * The flags of DESCENDANTS.
 */
public final class BIMdxDescFlags implements IBIMdxExpression,
		IBIMdxDescFlags {

	public BIMdxDescFlags() {
		setSelf(false);
		setBefore(false);
		setAfter(false);
	}

	public void setParameters(final boolean self, final boolean before, final boolean after) {
		setSelf(self);
		setBefore(before);
		setAfter(after);
	}

	private boolean self = false;

	public boolean setSelf(final boolean value) {
		this.self = value;
		return true;
	}

	public boolean isSelf() {
		return this.self;
	}

	private boolean before = false;

	public boolean setBefore(final boolean value) {
		this.before = value;
		return true;
	}

	public boolean isBefore() {
		return this.before;
	}

	private boolean after = false;

	public boolean setAfter(final boolean value) {
		this.after = value;
		return true;
	}

	public boolean isAfter() {
		return this.after;
	}

	/**
	 * Checks the combinations from the most flags to the fewest, so each of the eight cases
	 * reaches exactly one branch; for example, before and after alone give BEFORE_AND_AFTER, and
	 * self alone gives SELF.
	 */
	public StringBuffer getExpression() {
		// For example self and after give SELF_AND_AFTER; no flag gives empty text.
		final StringBuffer expr = new StringBuffer();
		// This test comes first because, with all three flags set, every two-flag branch below
		// would also match.
		if (isSelf() && isBefore() && isAfter()) {
			expr.append("SELF_BEFORE_AFTER");
		} else if (isSelf() && isBefore()) {
			expr.append("SELF_AND_BEFORE");
		} else if (isSelf() && isAfter()) {
			expr.append("SELF_AND_AFTER");
		} else if (isBefore() && isAfter()) {
			expr.append("BEFORE_AND_AFTER");
		} else if (isSelf()) {
			expr.append("SELF");
		} else if (isBefore()) {
			expr.append("BEFORE");
		} else if (isAfter()) {
			expr.append("AFTER");
		}
		return expr;
	}
}

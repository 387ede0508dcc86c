/*
 * Renders a member range as the first member's text, a colon, then the second member's text. Both
 * members start as null, and setParameters assigns member0 and then member1.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * Renders the range member0:member1.
 */
public final class BIMdxSetByRange implements IBIMdxExpression, IBIMdxSet,
		IBIMdxSetByRange {

	public BIMdxSetByRange() {
		setMember0(null);
		setMember1(null);
	}

	public void setParameters(final IBIMdxMember member0, final IBIMdxMember member1) {
		setMember0(member0);
		setMember1(member1);
	}

	private IBIMdxMember member0 = null;

	public boolean setMember0(final IBIMdxMember value) {
		this.member0 = value;
		return true;
	}

	public IBIMdxMember getMember0() {
		return this.member0;
	}

	private IBIMdxMember member1 = null;

	public boolean setMember1(final IBIMdxMember value) {
		this.member1 = value;
		return true;
	}

	public IBIMdxMember getMember1() {
		return this.member1;
	}

	public StringBuffer getExpression() {
		// Extends member0's buffer, so member0 A and member1 B give A:B. If either member is still
		// null, this throws NullPointerException.
		return getMember0().getExpression().append(":").append(getMember1().getExpression());
	}
}

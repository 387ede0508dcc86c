/*
 * Base class for member functions that take no argument. Each subclass fixes the function name,
 * setParameters supplies the member, and rendering appends a dot and the name.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxMember;

/**
 * Renders member.FUNCTION for the member functions that take no further argument.
 */
public abstract class BIMdxMemberFunction implements IBIMdxExpression {

	private final String function;

	private IBIMdxMember member = null;

	protected BIMdxMemberFunction(final String function) {
		this.function = function;
	}

	public void setParameters(final IBIMdxMember member) {
		this.member = member;
	}

	public StringBuffer getExpression() {
		// A member M with the name PARENT gives M.PARENT. A null member throws
		// NullPointerException.
		return member.getExpression().append('.').append(function);
	}
}

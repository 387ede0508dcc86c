package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * A cell property such as VALUE, rendered as given.
 */
public final class BIMdxCellProperty implements IBIMdxExpression,
		IBIMdxCellProperty {

	public BIMdxCellProperty() {
		setName(null);
	}

	public void setParameters(final String name) {
		setName(name);
	}

	private String name = null;

	public boolean setName(final String value) {
		this.name = value;
		return true;
	}

	public String getName() {
		return this.name;
	}

	public StringBuffer getExpression() {
		// A new buffer each time, since callers extend the returned buffer in place.
		return new StringBuffer(getName());
	}
}

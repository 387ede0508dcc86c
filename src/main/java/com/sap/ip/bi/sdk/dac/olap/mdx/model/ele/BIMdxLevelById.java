package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * A level given by its unique name.
 */
public final class BIMdxLevelById implements IBIMdxExpression, IBIMdxLevel,
		IBIMdxLevelById {

	public BIMdxLevelById() {
		setId(null);
	}

	public void setParameters(final String id) {
		setId(id);
	}

	private String id = null;

	public boolean setId(final String value) {
		this.id = value;
		return true;
	}

	public String getId() {
		return this.id;
	}

	public StringBuffer getExpression() {
		// A new buffer each time, since callers extend the returned buffer in place.
		return new StringBuffer(getId());
	}
}

/*
 * Renders a member property as MDX text, adding the suffix .VALUE when the value flag is true. The
 * property starts as null and the flag as false. setParameters assigns both in one call.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxProperty;

/**
 * Renders a property, followed by .VALUE when the flag is set.
 */
public final class BIMdxValueExpressionPrimaryByPropVal implements IBIMdxExpression, IBIMdxValueExpressionPrimary,
		IBIMdxValueExpressionPrimaryByPropVal {

	public BIMdxValueExpressionPrimaryByPropVal() {
		setProperty(null);
		setValue(false);
	}

	public void setParameters(final IBIMdxProperty property, final boolean value) {
		setProperty(property);
		setValue(value);
	}

	private IBIMdxProperty property = null;

	public boolean setProperty(final IBIMdxProperty value) {
		this.property = value;
		return true;
	}

	public IBIMdxProperty getProperty() {
		return this.property;
	}

	private boolean value = false;

	public boolean setValue(final boolean value) {
		this.value = value;
		return true;
	}

	public boolean isValue() {
		return this.value;
	}

	public StringBuffer getExpression() {
		// Extends the property's own buffer in place, as IBIMdxExpression allows. A property
		// rendering as P gives P.VALUE when the flag is true and plain P otherwise. Throws
		// NullPointerException if no property has been set.
		final StringBuffer expr = getProperty().getExpression();
		if (isValue()) {
			expr.append(".VALUE");
		}
		return expr;
	}
}

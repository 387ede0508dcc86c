package com.sap.ip.bi.sdk.dac.olap.mdx.model.def;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxDimension;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxProperty;

/**
 * Renders the property of the dimension's current member the MS OLAP way, as a number when
 * numeric is set.
 */
public final class BIMdxValueExpressionPrimaryByMsOlapPropVal implements IBIMdxExpression, IBIMdxValueExpressionPrimary,
		IBIMdxValueExpressionPrimaryByMsOlapPropVal {

	public BIMdxValueExpressionPrimaryByMsOlapPropVal() {
		setDimension(null);
		setProperty(null);
		setNumeric(false);
	}

	public void setParameters(final IBIMdxDimension dimension, final IBIMdxProperty property,
			final boolean numeric) {
		setDimension(dimension);
		setProperty(property);
		setNumeric(numeric);
	}

	private IBIMdxDimension dimension = null;

	public boolean setDimension(final IBIMdxDimension value) {
		this.dimension = value;
		return true;
	}

	public IBIMdxDimension getDimension() {
		return this.dimension;
	}

	private IBIMdxProperty property = null;

	public boolean setProperty(final IBIMdxProperty value) {
		this.property = value;
		return true;
	}

	public IBIMdxProperty getProperty() {
		return this.property;
	}

	private boolean numeric = false;

	public boolean setNumeric(final boolean value) {
		this.numeric = value;
		return true;
	}

	public boolean isNumeric() {
		return this.numeric;
	}

	public StringBuffer getExpression() {
		// PROPERTIES takes the bare property name, so of a unique name such as [Customers].[Gender]
		// only the last part, Gender, is used; a plain name such as CAPTION stays as it is.
		String name = getProperty().getExpression().toString();
		if (name.endsWith("]")) {
			// When there is no [, lastIndexOf gives -1 and the cut starts at 0, so Gender] becomes
			// Gender.
			name = name.substring(name.lastIndexOf('[') + 1, name.length() - 1);
		}
		// The dimension's buffer is extended in place, so it must be a new buffer on each call.
		final StringBuffer expr = getDimension().getExpression();
		expr.append(".CURRENTMEMBER.PROPERTIES(\"").append(name).append("\")");
		// Properties are strings; VAL makes a numeric property comparable as a number.
		if (isNumeric()) {
			// Wrapping comes after the append, so VAL covers the whole reference:
			// VAL([Customers].CURRENTMEMBER.PROPERTIES("Age")).
			expr.insert(0, "VAL(").append(")");
		}
		return expr;
	}
}

/*
 * Renders dimension.CURRENTMEMBER from the dimension's own text. The dimension starts as null and
 * is assigned by setParameters or setDimension.
 */
package com.sap.ip.bi.sdk.dac.olap.mdx.model.mvx;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxDimension;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;

/**
 * Renders dimension.CURRENTMEMBER.
 */
public final class BIMdxMvxDimensionCurrentMember implements IBIMdxExpression, IBIMdxMemberValueExpression,
		IBIMdxMvxDimensionCurrentMember {

	public BIMdxMvxDimensionCurrentMember() {
		setDimension(null);
	}

	public void setParameters(final IBIMdxDimension dimension) {
		setDimension(dimension);
	}

	private IBIMdxDimension dimension = null;

	public boolean setDimension(final IBIMdxDimension value) {
		this.dimension = value;
		return true;
	}

	public IBIMdxDimension getDimension() {
		return this.dimension;
	}

	public StringBuffer getExpression() {
		// A dimension D gives D.CURRENTMEMBER. Calling this before a dimension is set throws
		// NullPointerException.
		return getDimension().getExpression().append(".CURRENTMEMBER");
	}
}

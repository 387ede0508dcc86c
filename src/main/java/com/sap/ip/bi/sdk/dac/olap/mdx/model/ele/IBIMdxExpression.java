package com.sap.ip.bi.sdk.dac.olap.mdx.model.ele;

/**
 * An element of the MDX object model that renders its MDX text.
 */
public interface IBIMdxExpression {

	/**
	 * Returns the MDX text; callers may extend the returned buffer in place.
	 */
	StringBuffer getExpression();
}

package com.sap.ip.bi.sdk.dac.olap.query.main;

import java.util.List;

/**
 * Member selection of an axis dimension as a list of member set expressions.
 */
public interface IBIMemberSet extends IBIIdentifiable {

	IBIAxisDimension getAxisDimension();

	/**
	 * Raw list of IBIMemberSetExpression; its order decides which active step comes first.
	 */
	List getMemberSetExpression();

	boolean isDistinct();

	void setDistinct(boolean distinct);

	boolean isHierarchized();

	void setHierarchized(boolean hierarchized);
}

package com.sap.ip.bi.sdk.dac.olap.query.main;

import java.util.List;

/**
 * Tuple selection of an axis as a list of tuple set expressions.
 */
public interface IBITupleSet extends IBIIdentifiable {

	/**
	 * Raw list of IBITupleSetExpression; the first active entry decides the axis status.
	 */
	List getTupleSetExpression();

	boolean isDistinct();

	void setDistinct(boolean distinct);

	boolean isHierarchized();

	void setHierarchized(boolean hierarchized);
}

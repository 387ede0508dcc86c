package com.sap.ip.bi.sdk.dac.olap.query.main;

/**
 * Step of a member or tuple set; inactive steps are skipped when the MDX is built.
 */
public interface IBISetExpression extends IBIIdentifiable {

	/**
	 * BIStepAnalyzer counts a step only when this returns true.
	 */
	boolean isActive();

	void setActive(boolean active);
}

package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIConditionBasedFilter}.
 */
public interface IBIConditionBasedFilterClass extends RefClass {

	/**
	 * Creates a new condition based filter through this class proxy.
	 */
	IBIConditionBasedFilter createIBIConditionBasedFilter();
}

package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBILastPeriods}.
 */
public interface IBILastPeriodsClass extends RefClass {

	/**
	 * Creates a new last periods selection through this class proxy.
	 */
	IBILastPeriods createIBILastPeriods();
}

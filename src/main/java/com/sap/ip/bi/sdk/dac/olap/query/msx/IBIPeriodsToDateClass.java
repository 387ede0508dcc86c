package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIPeriodsToDate}.
 */
public interface IBIPeriodsToDateClass extends RefClass {

	/**
	 * Creates a new periods to date selection through this class proxy.
	 */
	IBIPeriodsToDate createIBIPeriodsToDate();
}

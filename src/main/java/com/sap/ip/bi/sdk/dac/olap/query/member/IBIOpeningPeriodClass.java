package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIOpeningPeriod}.
 */
public interface IBIOpeningPeriodClass extends RefClass {

	/**
	 * Creates a new opening period expression through this class proxy.
	 */
	IBIOpeningPeriod createIBIOpeningPeriod();
}

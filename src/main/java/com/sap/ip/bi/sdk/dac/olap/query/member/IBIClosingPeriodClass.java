package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIClosingPeriod}.
 */
public interface IBIClosingPeriodClass extends RefClass {

	/**
	 * Creates a new closing period expression through this class proxy.
	 */
	IBIClosingPeriod createIBIClosingPeriod();
}

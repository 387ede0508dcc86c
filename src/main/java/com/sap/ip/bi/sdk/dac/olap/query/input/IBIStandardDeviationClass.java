package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIStandardDeviation}.
 */
public interface IBIStandardDeviationClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBIStandardDeviation() and create such expressions
	 * through it.
	 */
	IBIStandardDeviation createIBIStandardDeviation();
}

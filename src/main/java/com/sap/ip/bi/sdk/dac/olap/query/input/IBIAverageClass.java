package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIAverage}.
 */
public interface IBIAverageClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBIAverage() and create averages through it.
	 */
	IBIAverage createIBIAverage();
}

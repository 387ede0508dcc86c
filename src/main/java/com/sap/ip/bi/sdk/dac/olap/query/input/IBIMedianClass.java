package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIMedian}.
 */
public interface IBIMedianClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBIMedian() and create medians through it.
	 */
	IBIMedian createIBIMedian();
}

package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBISum}.
 */
public interface IBISumClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBISum() and create sums through it.
	 */
	IBISum createIBISum();
}

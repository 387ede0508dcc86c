package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIMinimum}.
 */
public interface IBIMinimumClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBIMinimum() and create minima through it.
	 */
	IBIMinimum createIBIMinimum();
}

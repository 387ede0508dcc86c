package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBICount}.
 */
public interface IBICountClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBICount() and create counts through it.
	 */
	IBICount createIBICount();
}

package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIDivision}.
 */
public interface IBIDivisionClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBIDivision() and create divisions through it.
	 */
	IBIDivision createIBIDivision();
}

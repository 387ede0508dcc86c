package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIConcatenation}.
 */
public interface IBIConcatenationClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBIConcatenation() and create concatenations through
	 * it.
	 */
	IBIConcatenation createIBIConcatenation();
}

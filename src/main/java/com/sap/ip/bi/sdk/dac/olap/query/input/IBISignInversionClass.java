package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBISignInversion}.
 */
public interface IBISignInversionClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBISignInversion() and create negations through it.
	 */
	IBISignInversion createIBISignInversion();
}

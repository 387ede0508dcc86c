package com.sap.ip.bi.sdk.dac.olap.query.input;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIMemberReference}.
 */
public interface IBIMemberReferenceClass extends RefClass {

	/**
	 * Obtain this proxy from InputPackage.getIBIMemberReference() and create references through
	 * it.
	 */
	IBIMemberReference createIBIMemberReference();
}

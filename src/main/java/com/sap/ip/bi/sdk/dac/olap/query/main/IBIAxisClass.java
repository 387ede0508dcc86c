package com.sap.ip.bi.sdk.dac.olap.query.main;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIAxis}.
 */
public interface IBIAxisClass extends RefClass {

	/**
	 * Obtain this proxy from MainPackage.getIBIAxis() and create axes through it.
	 */
	IBIAxis createIBIAxis();
}

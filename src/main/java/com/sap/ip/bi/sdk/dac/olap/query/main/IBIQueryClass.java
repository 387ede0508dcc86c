package com.sap.ip.bi.sdk.dac.olap.query.main;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIQuery}.
 */
public interface IBIQueryClass extends RefClass {

	/**
	 * Obtain this proxy from MainPackage.getIBIQuery() and create queries through it.
	 */
	IBIQuery createIBIQuery();
}

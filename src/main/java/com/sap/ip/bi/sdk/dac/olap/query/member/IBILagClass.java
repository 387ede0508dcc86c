package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBILag}.
 */
public interface IBILagClass extends RefClass {

	/**
	 * Creates a new lag expression through this class proxy.
	 */
	IBILag createIBILag();
}

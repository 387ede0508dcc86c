package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIFirstChild}.
 */
public interface IBIFirstChildClass extends RefClass {

	/**
	 * Creates a new first child expression through this class proxy.
	 */
	IBIFirstChild createIBIFirstChild();
}

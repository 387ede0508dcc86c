package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBILastChild}.
 */
public interface IBILastChildClass extends RefClass {

	/**
	 * Creates a new last child expression through this class proxy.
	 */
	IBILastChild createIBILastChild();
}

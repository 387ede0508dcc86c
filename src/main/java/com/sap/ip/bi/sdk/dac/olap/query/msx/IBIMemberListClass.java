package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIMemberList}.
 */
public interface IBIMemberListClass extends RefClass {

	/**
	 * Creates a new member list selection through this class proxy.
	 */
	IBIMemberList createIBIMemberList();
}

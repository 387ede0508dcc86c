package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIPreviousMember}.
 */
public interface IBIPreviousMemberClass extends RefClass {

	/**
	 * Creates a new previous member expression through this class proxy.
	 */
	IBIPreviousMember createIBIPreviousMember();
}

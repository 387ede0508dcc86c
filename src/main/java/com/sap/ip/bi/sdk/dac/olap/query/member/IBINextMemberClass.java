package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBINextMember}.
 */
public interface IBINextMemberClass extends RefClass {

	/**
	 * Creates a new next member expression through this class proxy.
	 */
	IBINextMember createIBINextMember();
}

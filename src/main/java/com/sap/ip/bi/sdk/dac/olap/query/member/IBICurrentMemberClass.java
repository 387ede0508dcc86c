package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBICurrentMember}.
 */
public interface IBICurrentMemberClass extends RefClass {

	/**
	 * Creates a new current member through this class proxy.
	 */
	IBICurrentMember createIBICurrentMember();
}

package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBICalculatedMember}.
 */
public interface IBICalculatedMemberClass extends RefClass {

	/**
	 * Creates calculated members; the formula and solve order are set separately.
	 */
	IBICalculatedMember createIBICalculatedMember();
}

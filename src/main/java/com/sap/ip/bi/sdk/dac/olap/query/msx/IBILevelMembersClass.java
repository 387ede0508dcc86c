package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBILevelMembers}.
 */
public interface IBILevelMembersClass extends RefClass {

	/**
	 * Creates a new level members selection through this class proxy.
	 */
	IBILevelMembers createIBILevelMembers();
}

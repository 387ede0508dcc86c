package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIHierarchyMembers}.
 */
public interface IBIHierarchyMembersClass extends RefClass {

	/**
	 * Creates a new hierarchy members selection through this class proxy.
	 */
	IBIHierarchyMembers createIBIHierarchyMembers();
}

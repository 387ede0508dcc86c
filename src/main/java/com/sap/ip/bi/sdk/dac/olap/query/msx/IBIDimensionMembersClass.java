package com.sap.ip.bi.sdk.dac.olap.query.msx;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIDimensionMembers}.
 */
public interface IBIDimensionMembersClass extends RefClass {

	/**
	 * Creates a new dimension members selection through this class proxy.
	 */
	IBIDimensionMembers createIBIDimensionMembers();
}

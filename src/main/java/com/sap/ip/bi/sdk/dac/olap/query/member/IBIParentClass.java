package com.sap.ip.bi.sdk.dac.olap.query.member;

import javax.jmi.reflect.RefClass;

/**
 * Class proxy of {@link IBIParent}.
 */
public interface IBIParentClass extends RefClass {

	/**
	 * Creates a new parent expression through this class proxy.
	 */
	IBIParent createIBIParent();
}
